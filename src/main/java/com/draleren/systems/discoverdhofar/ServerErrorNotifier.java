/*
 * Runnable that puts the error_server string in the activity's message view and also shows it as a
 * short toast. It changes a view, so it must be posted to the UI thread.
 */
package com.draleren.systems.discoverdhofar;

import android.widget.Toast;

class ServerErrorNotifier implements Runnable {

    final DealsActivity activity;

    ServerErrorNotifier(DealsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageView.setText(activity.getResources().getString(R.string.error_server));
        Toast.makeText(activity, activity.getResources().getString(R.string.error_server),
                Toast.LENGTH_SHORT).show();
    }
}
