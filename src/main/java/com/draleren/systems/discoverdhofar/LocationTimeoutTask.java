package com.draleren.systems.discoverdhofar;

import android.location.Location;
import android.location.LocationManager;

import java.util.TimerTask;

class LocationTimeoutTask extends TimerTask
{
	final LocationFinder finder;

  	LocationTimeoutTask(LocationFinder finder)
  	{
 		this.finder = finder;
    }

  	/**
  	 * Runs once on the Timer's background thread, so onLocationFound is called off the main
  	 * thread. Updates are removed first so the listeners stop receiving fixes.
  	 */
  	@Override
  	public void run() {
		// Prevent the updates from repeating
  		finder.locationManager.removeUpdates(finder.gpsListener);
  		finder.locationManager.removeUpdates(finder.networkListener);
	
  		// Get a last known location from the GPS Provider
  		Location gpsLoc = null;
  		if (finder.gpsEnabled)
  			gpsLoc = finder.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

  		// Get a last known location from the Network Provider
  		Location netLoc = null;
  		if (finder.networkEnabled)
  			netLoc = finder.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

  		// Call function with the most recent of the location information returned
  		if (gpsLoc != null && netLoc != null) {
  			// The newer fix by timestamp wins, and on equal times the network fix is used.
  			if (gpsLoc.getTime() > netLoc.getTime())
  				finder.callback.onLocationFound(gpsLoc);
  			else
  				finder.callback.onLocationFound(netLoc);
  		} else if (gpsLoc != null) {
  			finder.callback.onLocationFound(gpsLoc);
  		} else if (netLoc != null) {
  			finder.callback.onLocationFound(netLoc);
  		} else {
  			finder.callback.onLocationFound(null);
		}
  	}
 }
