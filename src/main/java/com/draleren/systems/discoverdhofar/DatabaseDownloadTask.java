/*
 * Downloads a database file on a background thread, then installs, checks and records it on the UI
 * thread. doInBackground streams the URL into the app's files area and publishes percentages,
 * which onProgressUpdate passes to the activity's downloadDialog (opened as dialog 0 in
 * onPreExecute). onPostExecute dismisses that dialog, installs through the activity's dbHelper,
 * deletes the downloaded copy, saves the new version and checks integrity. Each outcome ends in an
 * alert. Its button either just dismisses it or, through the retry and restart listeners, resets
 * the version to 0 and relaunches the splash screen.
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

class DatabaseDownloadTask extends AsyncTask {

    /**
     * The activity whose dialogs, files directory, dbHelper and version settings every step uses;
     * the dialog listeners also reach the activity through this field.
     */
    final MainActivity activity;

    DatabaseDownloadTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Null is always returned. On an error the partial file is deleted, so that installing it
     * fails and the old database stays.
     */
    protected String downloadFile(String... downloadUrl) {
        try {
            URL currentUrl = new URL(downloadUrl[0]);
            URLConnection connection = currentUrl.openConnection();
            connection.connect();
            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();

            // download the file
            InputStream input = new BufferedInputStream(currentUrl.openStream(),8192);
            OutputStream output = new FileOutputStream(activity.getFilesDir() + "salalahdb");

            byte data[] = new byte[1024];
            long total = 0;
            int count;
            // Each pass reads up to 1024 bytes. total is a long, so total * 100 cannot overflow on
            // large files. For 512 of 2048 bytes the published value is "25"; when the length is
            // -1, nothing is published.
            while ((count = input.read(data)) != -1) {
                total += count;
                // publishing the progress....
                if (fileLength > 0) publishProgress(new String[]{"" + (int) (total * 100 / fileLength)});
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();
        } catch (Exception e) {
            Log.e("Error: ", String.valueOf(e));
            new File(activity.getFilesDir() + "salalahdb").delete();
        }
        return null;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        // Dialog id 0 is the progress dialog, and onDownloadComplete closes it with the same id
        // before doing anything else.
        activity.showDialog(0);
    }

    protected void onDownloadComplete(String result) {
        activity.dismissDialog(0);
        try {
            // This runs after every download, failed or not, because downloadFile always returns
            // null and gives no flag.
            activity.dbHelper.installDatabase(activity.getApplicationContext());

        } catch (IOException ioe) {
            // The old database is back in place; the download is offered again.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.error_message_general)
                    .setCancelable(false)
                    .setPositiveButton(R.string.download, new RetryDownloadListener(this));
            builder.create().show();
            return;
        }
        try {

            // The database is opened and closed once, with setFirstTime(false) in between, before
            // any version is saved. An SQLException here skips everything below; a toast is shown
            // and the exception is rethrown.
            activity.dbHelper.openDatabase();
            activity.setFirstTime(false);
            activity.dbHelper.close();
            try {

                System.out.println("here path:"+activity.context.getFilesDir().getPath());
                // When the files directory is P/files, activity.getFilesDir() + "salalahdb" is
                // P/filessalalahdb, and so is PATH plus DB_NAME. So this deletes the downloaded
                // copy once it has been installed.
                final String PATH = activity.getFilesDir().getParent() + "/";
                final String DB_NAME = "files" + "salalahdb";
                File db = new File(PATH, DB_NAME);
                boolean exists = db.exists();

                if (exists)
                {
                    db.delete();

                }
                // The new version is saved first. It is put back to 0 if the integrity check does
                // not return ok in any letter case, so the next start fetches the database again.
                activity.saveDbVersion(activity.newVersion);
                if (!activity.dbHelper.checkIntegrity().equalsIgnoreCase("ok")) {

                    activity.saveDbVersion(0);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.error_message_general)
                            .setCancelable(false)
                            .setPositiveButton(R.string.download, new RestartDownloadListener(this));

                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.user_message_download_complete)
                            .setCancelable(false)
                            .setPositiveButton(R.string.dismiss, new DismissDialogListener(this));

                    AlertDialog alert = builder.create();
                    alert.show();
                }


            } catch (Exception e) {
                // A failure in the deletion, the version save or the integrity check also resets
                // the version to 0 and offers a retry.
                activity.saveDbVersion(0);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(R.string.error_message_general)
                        .setCancelable(false)
                        .setPositiveButton(R.string.download, new RetryDownloadListener(this));

                AlertDialog alert = builder.create();
                alert.show();
            }

        } catch (SQLException sqle) {
            Toast.makeText(activity.getApplicationContext(), " Can not open DB", Toast.LENGTH_LONG).show();
            throw sqle;
        }

    }

    protected void updateProgressBar(String... progress) {
        // Receives the single percentage string published in downloadFile, for example "25".
        activity.downloadDialog.setProgress(Integer.parseInt(progress[0]));
    }

    protected void onPostExecute(Object result) {
        onDownloadComplete(((String) result));
    }

    protected void onProgressUpdate(Object[] progress) {
        updateProgressBar(((String[]) progress));
    }

    /**
     * Only the first URL in the array is used.
     */
    protected Object doInBackground(Object[] downloadUrl) {
        return downloadFile(((String[]) downloadUrl));
    }
}
