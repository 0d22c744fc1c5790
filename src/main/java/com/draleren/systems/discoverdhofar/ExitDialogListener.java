/*
 * Dialog handler that, when no database version is stored (below 1), closes the main screen and
 * returns to SplashActivity. It dismisses the dialog in every case.
 */
package com.draleren.systems.discoverdhofar;

import android.content.DialogInterface;
import android.content.Intent;

class ExitDialogListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	ExitDialogListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int id) {
		
		if (activity.getDbVersion() < 1) {
			activity.finish();
			Intent intent = new Intent(activity,
					SplashActivity.class);
			activity.startActivity(intent);
		}
		dialog.dismiss();

	}

}
