/*
 * Handles the dismiss button on the download-complete alert built in DatabaseDownloadTask2: it
 * clears the splash controls, finishes the splash activity and opens MainActivity, reaching the
 * activity through the task's activity field.
 */
package com.draleren.systems.discoverdhofar;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

class MainMenuDialogListener implements DialogInterface.OnClickListener {
    final DatabaseDownloadTask2 task;

    MainMenuDialogListener(DatabaseDownloadTask2 databaseDownloadTask2) {
        this.task = databaseDownloadTask2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int id) {
        // All splash controls are hidden before the activity finishes.
        this.task.activity.updateText.setVisibility(View.GONE);
        this.task.activity.updatingText.setVisibility(View.GONE);
        this.task.activity.progressBar.setVisibility(View.GONE);
        this.task.activity.retryButton.setVisibility(View.GONE);
        this.task.activity.cancelButton.setVisibility(View.GONE);
        this.task.activity.finish();
        // finish() comes before startActivity, so pressing back from MainActivity does not return
        // to the splash screen.
        Intent intent = new Intent(this.task.activity, MainActivity.class);
        this.task.activity.startActivity(intent);
    }
}
