// Stand-in for the maps library's Marker, the type addMarker returns.
package com.google.android.gms.maps.model;

public final class Marker extends d {
	public Marker(String id, MarkerOptions options) {
		super(id, options);
	}
}
