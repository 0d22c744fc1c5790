// Stand-in for the maps library's CameraUpdate: a whole new camera, or a new zoom on the same target.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
	private final CameraPosition position;
	private final float zoom;

	CameraUpdate(CameraPosition position, float zoom) {
		this.position = position;
		this.zoom = zoom;
	}

	CameraPosition applyTo(CameraPosition current) {
		if (position != null) {
			return position;
		}
		return CameraPosition.fromLatLngZoom(current.target, zoom);
	}
}
