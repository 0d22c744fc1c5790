// Stand-in for the maps library's Marker: id, title, snippet and position.
package com.google.android.gms.maps.model;

public final class Marker {
	private final String id;
	private final String title;
	private final LatLng position;

	public Marker(String id, MarkerOptions options) {
		this.id = id;
		this.title = options.title;
		this.position = options.position;
	}

	/** The id the map gave this marker. */
	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	/** The snippet: MarkerOptions here takes none, so there is never one. */
	public String getSnippet() {
		return null;
	}

	public LatLng getPosition() {
		return position;
	}
}
