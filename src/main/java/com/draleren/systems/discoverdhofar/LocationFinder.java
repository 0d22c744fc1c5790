/*
 * Starts location updates from each of the GPS and network providers that is enabled and arms a
 * one-shot timer. After 30 seconds, LocationTimeoutTask removes both listeners and passes the
 * newer last-known fix, or null, to the stored callback. The task reads this object's manager,
 * flags, listeners and callback, so they must stay set until it runs.
 */
package com.draleren.systems.discoverdhofar;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.Timer;

public class LocationFinder {
	boolean gpsEnabled = false;
	boolean networkEnabled = false;
	Timer timer;
	LocationManager locationManager;
	LocationCallback callback;

	// gps provider listener
	LocationListener gpsListener = new GpsLocationListener(this);

	// network provider listener
	LocationListener networkListener = new NetworkLocationListener(this);

	/**
	 * Returns false when neither provider is enabled or registration throws; a failed
	 * isProviderEnabled check leaves that flag at its earlier value.
	 */
	public boolean requestLocation(Context context, LocationCallback callback) {
		this.callback = callback;

		if (locationManager == null)
			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		try {
			gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception e) { }

		try {
			networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception e) { }

		try {
			if (!gpsEnabled && !networkEnabled) {
				return false;
			}

			if (gpsEnabled)
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);

			if (networkEnabled)
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);

			timer = new Timer();
			// 30000 ms is 30 seconds, and the task runs once.
			timer.schedule(new LocationTimeoutTask(this), 30000);
		} catch (Exception e) {
			return false;
		}

		return true;
	}
}
