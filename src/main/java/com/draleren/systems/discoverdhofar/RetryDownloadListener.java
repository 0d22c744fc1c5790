/*
 * Dialog button handler, with the same steps as the restart handler: delete the salalahdb file,
 * save version 0, finish the activity and start SplashActivity.
 */
package com.draleren.systems.discoverdhofar;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

class RetryDownloadListener implements android.content.DialogInterface.OnClickListener {
    final DatabaseDownloadTask downloadTask;

    RetryDownloadListener(DatabaseDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //delete the file and restart activity
        File file = new File("/data/data/com.draleren.systems.discoverdhofar/", "salalahdb");
        file.delete();
        // Resetting the version ensures the relaunched splash screen fetches a fresh database
        // instead of trusting the deleted one.
        downloadTask.activity.saveDbVersion(0);
        downloadTask.activity.finish();
        Intent down = new Intent(downloadTask.activity, SplashActivity.class);
        downloadTask.activity.startActivity(down);
    }
}
