// Stand-in for the maps library's MarkerOptions: where a new marker goes and its title.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	LatLng position;
	String title;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	/** Sets the title. */
	public MarkerOptions a(String title) {
		this.title = title;
		return this;
	}
}
