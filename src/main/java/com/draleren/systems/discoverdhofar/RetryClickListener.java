package com.draleren.systems.discoverdhofar;

import android.view.View;
import android.widget.Toast;

/**
 * Retries the update check, but only if the device is online.
 */
class RetryClickListener implements View.OnClickListener {
    final SplashActivity activity;

    RetryClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Shows the busy state first and takes it back if offline. The cancel button stays visible
        // either way.
        this.activity.retryButton.setVisibility(8);
        this.activity.cancelButton.setVisibility(0);
        this.activity.progressBar.setVisibility(0);
        this.activity.updateText.setVisibility(0);
        // When offline, checkForUpdates is not called and the retry button comes back.
        if (!this.activity.isOnline(this.activity.context)) {
            Toast toast = Toast.makeText(this.activity.context, R.string.offline, 0);
            toast.show();
            this.activity.retryButton.setVisibility(0);
            this.activity.cancelButton.setVisibility(0);
            this.activity.progressBar.setVisibility(8);
            this.activity.updateText.setVisibility(8);
            return;
        }
        this.activity.checkForUpdates();
    }
}
