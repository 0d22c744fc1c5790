/*
 * Confirmation-dialog handler that starts a download chosen by the stored database version and the
 * requested table, then dismisses the dialog.
 */
package com.draleren.systems.discoverdhofar;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	final String tableName;

	DownloadConfirmListener(MainActivity activity, String tableName) {
		this.activity = activity;
		this.tableName = tableName;
	}

	@Override
	public void onClick(DialogInterface dialog, int i) {

		// The first three branches start the same full database download. A stored version of 0 or
		// the table name "all" always leads there, and only a named table with an installed
		// database goes to ServerRequestTask with locationUrl.
		if (activity.isFirstTime() && activity.getDbVersion() == 0) {
			new DatabaseDownloadTask(activity)
					.execute(new String[] { MainActivity.SALALAH_URL });
		} else if (activity.getDbVersion() == 0) {
			new DatabaseDownloadTask(activity)
					.execute(new String[] { MainActivity.SALALAH_URL });
		} else if (tableName.equals("all")) {
			new DatabaseDownloadTask(activity)
					.execute(new String[] { MainActivity.SALALAH_URL });
		} else {

			new ServerRequestTask(activity).execute(new String[] { activity.locationUrl });

		}

		dialog.dismiss();

	}

}
