/*
 * Keeps the splash screen up for 3.6 seconds on a background thread, then finishes it and opens
 * MainActivity. The cancel button is hidden as the delay starts. An interrupted sleep still
 * returns null, so MainActivity opens unless the task was cancelled, in which case the empty
 * onCancelled does nothing.
 */
package com.draleren.systems.discoverdhofar;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

class SplashDelayTask extends AsyncTask<String, Integer, String> {
    final SplashActivity activity;

    SplashDelayTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    protected String runDelay(String... params) {
        try {
            Thread.sleep(3600L);
            return null;
        } catch (InterruptedException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    protected void openMain(String result) {
        this.activity.finish();
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
    }

    @Override // android.os.AsyncTask
    public String doInBackground(String... objects) {
        return runDelay(objects);
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(String result) {
        openMain(result);
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        super.onPreExecute();
        this.activity.cancelButton.setVisibility(View.GONE);
    }

    @Override // android.os.AsyncTask
    public void onCancelled() {
    }
}
