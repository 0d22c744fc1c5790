/*
 * Dialog button handler that only closes the dialog it belongs to. The task reference it holds is
 * not used in onClick.
 */
package com.draleren.systems.discoverdhofar;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

    final DatabaseDownloadTask downloadTask;

    DismissDialogListener(DatabaseDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
