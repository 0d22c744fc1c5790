package com.draleren.systems.discoverdhofar;

/**
 * The network provider's listener. A network fix is handled exactly as a GPS fix.
 */
class NetworkLocationListener extends GpsLocationListener {
	NetworkLocationListener(LocationFinder finder) {
		super(finder);
	}
}
