package com.draleren.systems.discoverdhofar;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

/**
 * Discards the failed database and restarts the splash screen.
 */
class RetryDownloadDialogListener implements DialogInterface.OnClickListener {
    final DatabaseDownloadTask2 task;

    RetryDownloadDialogListener(DatabaseDownloadTask2 databaseDownloadTask2) {
        this.task = databaseDownloadTask2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int id) {
        File file = new File("/data/data/com.draleren.systems.discoverdhofar/", "salalahdb");
        file.delete();
        // Version 0 makes the restarted splash download the full database.
        this.task.activity.saveDbVersion(0);
        this.task.activity.finish();
        Intent intent = new Intent(this.task.activity, SplashActivity.class);
        this.task.activity.startActivity(intent);
    }
}
