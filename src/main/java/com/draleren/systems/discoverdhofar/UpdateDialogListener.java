package com.draleren.systems.discoverdhofar;

import android.content.DialogInterface;
import android.view.View;

/**
 * Handles the update dialog button. tableName must be non-null whenever the database version is not
 * 0.
 */
class UpdateDialogListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;
    final String tableName;

    UpdateDialogListener(SplashActivity splashActivity, String tableName) {
        this.activity = splashActivity;
        this.tableName = tableName;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int id) {
        // With version 0, first run or not, the full database is downloaded. Table "all" also
        // forces it.
        if (this.activity.isFirstTime() && this.activity.getDbVersion() == 0) {
            new DatabaseDownloadTask2(this.activity).execute(SplashActivity.databaseUrl);
        } else if (this.activity.getDbVersion() == 0) {
            new DatabaseDownloadTask2(this.activity).execute(SplashActivity.databaseUrl);
        } else if (this.tableName.equals("all")) {
            new DatabaseDownloadTask2(this.activity).execute(SplashActivity.databaseUrl);
        } else {
            // Otherwise only a server check runs, with "updating" text in place of the status
            // text.
            this.activity.updateText.setVisibility(View.GONE);
            this.activity.updatingText.setVisibility(View.VISIBLE);
            new ServerCheckTask(this.activity).execute(this.activity.locationUrl);
        }
        dialog.dismiss();
    }
}
