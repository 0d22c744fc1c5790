/*
 * Handles the exit dialog button by finishing the splash activity; with a saved version below 1 it
 * marks the next launch as a first run, otherwise it opens MainActivity.
 */
package com.draleren.systems.discoverdhofar;

import android.content.DialogInterface;
import android.content.Intent;

class ExitDialogListener2 implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    ExitDialogListener2(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        if (this.activity.getDbVersion() < 1) {
            this.activity.finish();
            this.activity.setFirstTimeFlag(true);
        } else {
            this.activity.finish();
            Intent intent = new Intent(this.activity, MainActivity.class);
            this.activity.startActivity(intent);
        }
        // The dialog is dismissed on both paths.
        dialog.dismiss();
    }
}
