/*
 * Runnable that, when run, asks the activity to upload the file at its current imagePath field.
 */
package com.draleren.systems.discoverdhofar;

class DealsReloadRunnable implements Runnable {

    final DealsActivity activity;

    DealsReloadRunnable(DealsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uploadFile(activity.imagePath);
    }
}
