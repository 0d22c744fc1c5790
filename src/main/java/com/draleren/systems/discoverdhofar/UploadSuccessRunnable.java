/*
 * Runnable for a finished upload. It shows the txtUploaded message in the view and as a toast,
 * clears the number field, then increments the activity's imageNo and saves the new value under
 * imageNo in the app's preferences.
 */
package com.draleren.systems.discoverdhofar;

import android.content.SharedPreferences;
import android.widget.Toast;

class UploadSuccessRunnable implements Runnable {

    final DealsActivity activity;

    UploadSuccessRunnable(DealsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String outMessage = activity.getResources().getString(R.string.txtUploaded);

        activity.messageView.setText(outMessage);
        Toast.makeText(activity, activity.getResources().getString(R.string.txtUploaded),
                Toast.LENGTH_SHORT).show();

        activity.numberField.setText("");

        SharedPreferences settings = 	activity.getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        activity.imageNo=activity.imageNo+1;

        editor.putInt("imageNo", activity.imageNo);
        // commit writes synchronously, so the counter is stored before run returns; for example
        // imageNo 4 becomes 5 both on the activity and in preferences.
        editor.commit();
    }
}
