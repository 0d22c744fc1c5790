/*
 * Dialog button handler that deletes the stored salalahdb file, resets the saved database version
 * to 0, and then finishes the activity and opens SplashActivity in its place.
 */
package com.draleren.systems.discoverdhofar;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

class RestartDownloadListener implements android.content.DialogInterface.OnClickListener {

    final DatabaseDownloadTask downloadTask;

    RestartDownloadListener(DatabaseDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //delete the file and restart activity
        File file = new File("/data/data/com.draleren.systems.discoverdhofar/", "salalahdb");
        file.delete();
        // With version 0 saved, the next start treats the database as out of date and downloads it
        // again.
        downloadTask.activity.saveDbVersion(0);
        downloadTask.activity.finish();
        // The intent uses the finishing activity as its context, so it must be built from the same
        // activity reference.
        Intent down = new Intent(downloadTask.activity, SplashActivity.class);
        downloadTask.activity.startActivity(down);
    }
}
