/*
 * Declares one abstract method that receives the found location, which may be null.
 */
package com.draleren.systems.discoverdhofar;

import android.location.Location;

public abstract class LocationCallback {
	public abstract void onLocationFound(Location loc);
}
