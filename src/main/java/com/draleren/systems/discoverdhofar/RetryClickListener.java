/*
 * Handles the retry button: it shows the progress controls, then checks connectivity and either
 * starts checkForUpdates or restores the retry controls with an offline toast.
 */
package com.draleren.systems.discoverdhofar;

import android.view.View;
import android.widget.Toast;

class RetryClickListener implements View.OnClickListener {
    final SplashActivity activity;

    RetryClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Controls switch to the checking layout before the network test, so the offline branch
        // undoes each change.
        this.activity.retryButton.setVisibility(View.GONE);
        this.activity.cancelButton.setVisibility(View.VISIBLE);
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.updateText.setVisibility(View.VISIBLE);
        if (!this.activity.isOnline(this.activity.context)) {
            Toast toast = Toast.makeText(this.activity.context, R.string.offline, Toast.LENGTH_SHORT);
            toast.show();
            this.activity.retryButton.setVisibility(View.VISIBLE);
            this.activity.cancelButton.setVisibility(View.VISIBLE);
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.updateText.setVisibility(View.GONE);
            return;
        }
        this.activity.checkForUpdates();
    }
}
