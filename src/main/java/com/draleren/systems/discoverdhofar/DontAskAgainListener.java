/*
 * Dialog button handler that saves the never-show choice through setNeverShow, but only when the
 * activity's checkbox is ticked.
 */
package com.draleren.systems.discoverdhofar;

import android.content.DialogInterface;

class DontAskAgainListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	DontAskAgainListener (MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int id) {
		if (activity.neverShowCheckBox.isChecked()) {
			activity.setNeverShow();
		}
	}

}
