/*
 * Location callback that writes each found location into MainActivity.lastLocation, replacing any
 * fix held before.
 */
package com.draleren.systems.discoverdhofar;

import android.location.Location;

class MainLocationListener extends LocationCallback {
	final MainActivity activity;
	MainLocationListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onLocationFound(Location location) {
		activity.lastLocation = location;
	}
}
