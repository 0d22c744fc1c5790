/*
 * Runnable that shows the txtSourceNotExist text in the activity's message view, followed directly
 * by the activity's current imagePath.
 */
package com.draleren.systems.discoverdhofar;

class SourceMissingRunnable implements Runnable {

    final DealsActivity activity;

    SourceMissingRunnable(DealsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageView.setText(activity.getResources().getString(R.string.txtSourceNotExist) + activity.imagePath);
    }
}
