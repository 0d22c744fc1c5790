/*
 * Runnable that reports a server error twice: it writes the error_server string into the
 * activity's message view and shows the same text as a short toast. Because it touches a view, it
 * has to run on the UI thread.
 */
package com.draleren.systems.discoverdhofar;

import android.widget.Toast;

class ServerErrorAlert implements Runnable {

    final DealsActivity activity;

    ServerErrorAlert(DealsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageView.setText(activity.getResources().getString(R.string.error_server));
        Toast.makeText(activity,
                activity.getResources().getString(R.string.error_server),
                Toast.LENGTH_SHORT).show();
    }
}
