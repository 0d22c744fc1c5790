/*
 * Turns status messages into the activity's shared progressDialog and toasts, on the thread whose
 * looper this handler was created on. Codes 1004 and 1000 each replace the dialog with a new
 * spinner or bar, 1002 moves the bar, and 1001, 1003 and 1005 close it and show a toast. Both
 * dialogs send 1003 back to this handler when cancelled, which interrupts the activity's
 * downloadThread. Unknown codes, and 1004, 1000 or 1005 messages whose obj is missing or not a
 * String, are ignored.
 */
package com.draleren.systems.discoverdhofar;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

class DownloadProgressHandler extends Handler {
    final SplashActivity activity;

    DownloadProgressHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public void handleMessage(Message responseMessage) {
        String message;
        switch (responseMessage.what) {
            case 1004: // connecting
                if (responseMessage.obj != null && (responseMessage.obj instanceof String)) {
                    String server = (String) responseMessage.obj;
                    // Names longer than 16 characters are cut to their first 15 plus "..."; a
                    // 20-character name becomes 15 characters and "...", while a 16-character name
                    // is kept whole.
                    if (server.length() > 16) {
                        server = server.substring(0, 15) + "...";
                    }
                    String title = this.activity.getString(R.string.progress_dialog_title_connecting);
                    String msg = this.activity.getString(R.string.progress_dialog_message_prefix_connecting) + " " + server;
                    // The previous dialog is dismissed before the field is overwritten, so only
                    // one progress dialog stays on screen.
                    this.activity.dismissProgress();
                    this.activity.progressDialog = new ProgressDialog(this.activity);
                    this.activity.progressDialog.setTitle(title);
                    this.activity.progressDialog.setMessage(msg);
                    this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    this.activity.progressDialog.setIndeterminate(true);
                    // Cancelling the dialog posts code 1003 to this handler, which interrupts the
                    // download thread.
                    Message cancelMessage = Message.obtain(this, 1003);
                    this.activity.progressDialog.setCancelMessage(cancelMessage);
                    this.activity.progressDialog.show();
                    return;
                }
                return;
            case 1000: // download started
                if (responseMessage.obj != null && (responseMessage.obj instanceof String)) {
                    // arg1 sets the bar's maximum; later 1002 messages must send progress on that
                    // same scale.
                    int maxProgress = responseMessage.arg1;
                    String filename = (String) responseMessage.obj;
                    String title2 = this.activity.getString(R.string.progress_dialog_title_downloading);
                    String msg2 = this.activity.getString(R.string.progress_dialog_message_prefix_downloading) + " " + filename;
                    this.activity.dismissProgress();
                    this.activity.progressDialog = new ProgressDialog(this.activity);
                    this.activity.progressDialog.setTitle(title2);
                    this.activity.progressDialog.setMessage(msg2);
                    this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    this.activity.progressDialog.setProgress(0);
                    this.activity.progressDialog.setMax(maxProgress);
                    Message cancelMessage2 = Message.obtain(this, 1003);
                    this.activity.progressDialog.setCancelMessage(cancelMessage2);
                    this.activity.progressDialog.setCancelable(true);
                    this.activity.progressDialog.show();
                    return;
                }
                return;
            case 1002: // download progress
                // Progress is ignored when no dialog has been created.
                if (this.activity.progressDialog != null) {
                    int progress = responseMessage.arg1;
                    this.activity.progressDialog.setProgress(progress);
                    return;
                }
                return;
            case 1001: // download complete
                this.activity.dismissProgress();
                String msg3 = this.activity.getString(R.string.user_message_download_complete);
                this.activity.showToast(msg3);
                return;
            case 1003: // download canceled
                // The thread is interrupted only if one was stored; the dialog is closed and the
                // toast shown either way.
                if (this.activity.downloadThread != null) {
                    this.activity.downloadThread.interrupt();
                }
                this.activity.dismissProgress();
                String msg4 = this.activity.getString(R.string.user_message_download_canceled);
                this.activity.showToast(msg4);
                return;
            case 1005: // error
                // The error text itself becomes the toast; a missing or non-String obj leaves any
                // dialog open.
                if (responseMessage.obj != null && (responseMessage.obj instanceof String)) {
                    String msg5 = (String) responseMessage.obj;
                    this.activity.dismissProgress();
                    this.activity.showToast(msg5);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
