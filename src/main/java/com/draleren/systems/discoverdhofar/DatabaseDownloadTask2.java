/*
 * Downloads the database file on a background thread while dialog 0 shows a percentage, then
 * installs and opens it through the activity's helper, records the new version and runs an
 * integrity check. onPreExecute shows the dialog, doInBackground streams the file,
 * onProgressUpdate moves the bar, and onPostExecute dismisses the dialog and picks the alert to
 * show. Each alert's button is handled by a listener that gets this task and reaches the activity
 * through its activity field. A failed check or an error after opening sets the saved version back
 * to 0.
 */
package com.draleren.systems.discoverdhofar;

import android.app.AlertDialog;
import android.database.SQLException;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class DatabaseDownloadTask2 extends AsyncTask<String, String, String> {
    /**
     * Activity that supplies the files directory, the progress dialog, the database helper and the
     * version and flag setters.
     */
    final SplashActivity activity;

    DatabaseDownloadTask2(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    protected String downloadDatabase(String... downloadUrl) {
        try {
            // The connection is opened only to read the content length; the bytes are then read
            // from a second stream opened by url.openStream().
            URL url = new URL(downloadUrl[0]);
            URLConnection conexion = url.openConnection();
            conexion.connect();
            // getContentLength() is -1 when the server sends no length, and the guard below then
            // skips progress updates.
            int lenghtOfFile = conexion.getContentLength();
            InputStream input = new BufferedInputStream(url.openStream(), 8192);
            // getFilesDir() is joined to the name with no separator, so the file is written in the
            // files directory's parent as "filessalalahdb"; that is the path deleted after
            // install.
            OutputStream output = new FileOutputStream(this.activity.getFilesDir() + "salalahdb");
            byte[] data = new byte[1024];
            long total = 0;
            while (true) {
                int count = input.read(data);
                if (count != -1) {
                    total += count;
                    // Multiplying by 100 in long arithmetic before dividing avoids overflow on
                    // large files; for example 512 of 2048 bytes gives 100 * 512 / 2048 = 25.
                    if (lenghtOfFile > 0) publishProgress("" + ((int) ((100 * total) / lenghtOfFile)));
                    output.write(data, 0, count);
                } else {
                    output.flush();
                    output.close();
                    input.close();
                    // Success and failure both return null. A failure deletes the partial file,
                    // so that installing it fails.
                    return null;
                }
            }
        } catch (Exception e) {
            Log.e("Error: ", String.valueOf(e));
            new File(this.activity.getFilesDir() + "salalahdb").delete();
            return null;
        }
    }

    protected void updateProgress(String... progress) {
        // Runs on the UI thread with the percentage string built in downloadDatabase, which holds
        // only an int, so parseInt accepts it.
        this.activity.downloadDialog.setProgress(Integer.parseInt(progress[0]));
    }

    protected void onDownloadFinished(String param) {
        // Dialog id 0 is the one shown in onPreExecute; it is dismissed before any result alert
        // appears.
        this.activity.dismissDialog(0);
        try {
            // An IOException from install offers the download again. An SQLException from open
            // is shown, then rethrown.
            this.activity.dbHelper.installDatabase(this.activity.getApplicationContext());
            try {
                this.activity.dbHelper.openDatabase();
                // The first-run flag is cleared only after the database opens, so an open failure
                // leaves it unchanged.
                this.activity.setFirstTimeFlag(false);
                this.activity.dbHelper.close();
                try {
                    System.out.println("here path:" + this.activity.context.getFilesDir().getPath());
                    // Removes the downloaded file written by downloadDatabase once it has been
                    // installed and opened.
                    File file = new File(this.activity.getFilesDir().getParent(), "filessalalahdb");
                    file.delete();
                    // The new version is stored before the check and replaced by 0 if the check
                    // does not pass, so a database that fails the check is left at version 0.
                    this.activity.saveDbVersion(this.activity.newDbVersion);
                    // The result is compared ignoring case; any other text counts as failure and
                    // offers a new download.
                    if (!this.activity.dbHelper.checkIntegrity().equalsIgnoreCase("ok")) {
                        this.activity.saveDbVersion(0);
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity);
                        builder2.setMessage(R.string.error_message_general).setCancelable(false).setPositiveButton(R.string.download, new RetryDownloadDialogListener(this));
                        AlertDialog downloadFailedAlert = builder2.create();
                        downloadFailedAlert.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                        builder.setMessage(R.string.user_message_download_complete).setCancelable(false).setPositiveButton(R.string.dismiss, new MainMenuDialogListener(this));
                        AlertDialog downloadCompleteAlert = builder.create();
                        downloadCompleteAlert.show();
                    }
                } catch (Exception e) {
                    this.activity.saveDbVersion(0);
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(this.activity);
                    builder3.setMessage(R.string.error_message_general).setCancelable(false).setPositiveButton(R.string.download, new DeleteRetryDialogListener(this));
                    AlertDialog alertError = builder3.create();
                    alertError.show();
                }
            } catch (SQLException sqle) {
                Toast toast = Toast.makeText(this.activity.getApplicationContext(), " Can not open DB", Toast.LENGTH_LONG);
                toast.show();
                throw sqle;
            }
        } catch (IOException e2) {
            AlertDialog.Builder builder4 = new AlertDialog.Builder(this.activity);
            builder4.setMessage(R.string.error_message_general).setCancelable(false).setPositiveButton(R.string.download, new RetryDownloadDialogListener(this));
            builder4.create().show();
        }
    }

    @Override // android.os.AsyncTask
    public String doInBackground(String... paramsArgs) {
        return downloadDatabase(paramsArgs);
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(String result) {
        onDownloadFinished(result);
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        super.onPreExecute();
        // Shows the activity's dialog 0, whose progress updateProgress later sets.
        this.activity.showDialog(0);
    }

    @Override // android.os.AsyncTask
    public void onProgressUpdate(String... values) {
        updateProgress(values);
    }
}
