/*
 * Handles the download button shown after a failed post-install step: it deletes salalahdb under
 * the app's data directory, resets the saved version to 0 and restarts SplashActivity.
 */
package com.draleren.systems.discoverdhofar;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

class DeleteRetryDialogListener implements DialogInterface.OnClickListener {
    final DatabaseDownloadTask2 task;

    DeleteRetryDialogListener(DatabaseDownloadTask2 databaseDownloadTask2) {
        this.task = databaseDownloadTask2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int id) {
        File file = new File("/data/data/com.draleren.systems.discoverdhofar/", "salalahdb");
        file.delete();
        // Version 0 makes the next update choice download the full database again.
        this.task.activity.saveDbVersion(0);
        this.task.activity.finish();
        Intent intent = new Intent(this.task.activity, SplashActivity.class);
        this.task.activity.startActivity(intent);
    }
}
