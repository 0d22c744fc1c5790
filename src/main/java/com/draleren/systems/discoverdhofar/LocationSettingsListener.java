/*
 * Dialog handler that first saves the never-show choice if the activity's checkbox is ticked, then
 * opens the system location-source settings screen.
 */
package com.draleren.systems.discoverdhofar;

import android.content.DialogInterface;
import android.content.Intent;

class LocationSettingsListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	LocationSettingsListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int id) {
		if (activity.neverShowCheckBox.isChecked()) {
			activity.setNeverShow();
		}
		Intent myIntent = new Intent(
				android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivity(myIntent);
	}

}
