// Stand-in for the maps library's marker (obfuscated name): id, title, snippet and position.
package com.google.android.gms.maps.model;

public class d {
	private final String id;
	private final String title;
	private final LatLng position;

	d(String id, MarkerOptions options) {
		this.id = id;
		this.title = options.title;
		this.position = options.position;
	}

	/** The id the map gave this marker. */
	public String a() {
		return id;
	}

	/** The title. */
	public String b() {
		return title;
	}

	/** The snippet: MarkerOptions here takes none, so there is never one. */
	public String c() {
		return null;
	}

	public LatLng getPosition() {
		return position;
	}
}
