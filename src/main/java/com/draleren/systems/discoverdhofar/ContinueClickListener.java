/*
 * Handles the splash screen's continue button: it always finishes the splash activity, and it
 * opens MainActivity only when the saved database version is at least 1.
 */
package com.draleren.systems.discoverdhofar;

import android.content.Intent;
import android.view.View;

class ContinueClickListener implements View.OnClickListener {
    final SplashActivity activity;

    ContinueClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // A version below 1 means no database is installed yet, so the app closes instead.
        if (this.activity.getDbVersion() < 1) {
            this.activity.finish();
            return;
        }
        this.activity.finish();
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
    }
}
