package com.draleren.systems.discoverdhofar;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Hands the first fix of a provider to the finder's callback. The timeout and the updates of both
 * providers stop first, so only one fix is delivered.
 */
class GpsLocationListener implements LocationListener {
	final LocationFinder finder;

	GpsLocationListener(LocationFinder finder) {
		this.finder = finder;
	}

	@Override
	public void onLocationChanged(Location location) {
		finder.timer.cancel();
		finder.locationManager.removeUpdates(finder.gpsListener);
		finder.locationManager.removeUpdates(finder.networkListener);
		finder.callback.onLocationFound(location);
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
