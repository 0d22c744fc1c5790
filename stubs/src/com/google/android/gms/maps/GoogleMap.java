// Stand-in for the maps library's GoogleMap: keeps camera, markers, map type and listeners; MapCanvas shows them.
package com.google.android.gms.maps;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
	static final int TYPE_NORMAL = 1;
	static final int TYPE_HYBRID = 4;

	public interface CancelableCallback {
		void onFinish();
	}

	final List<Marker> markers = new ArrayList<>();
	g infoWindowAdapter;
	h infoWindowClickListener;
	MapCanvas canvas;
	private final MapUiSettings uiSettings = new MapUiSettings();
	private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
	private int mapType = TYPE_NORMAL;
	private boolean myLocationEnabled;

	GoogleMap() {
	}

	/** Turns the my-location layer on or off. */
	public void a(boolean enabled) {
		myLocationEnabled = enabled;
	}

	/** The UI settings. */
	public MapUiSettings b() {
		return uiSettings;
	}

	/** Moves the camera. */
	public void a(CameraUpdate update) {
		camera = update.applyTo(camera);
		changed();
	}

	/** Moves the camera at once (there is nothing to animate) and then reports the end. */
	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
		a(update);
		if (callback != null) {
			callback.onFinish();
		}
	}

	/** Sets the info window adapter. */
	public void a(g adapter) {
		infoWindowAdapter = adapter;
	}

	/** Sets the info window click listener. */
	public void a(h listener) {
		infoWindowClickListener = listener;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker("m" + markers.size(), options);
		markers.add(marker);
		changed();
		return marker;
	}

	/** The map type: 1 normal, 4 hybrid. */
	public int a() {
		return mapType;
	}

	/** Sets the map type. */
	public void a(int type) {
		mapType = type;
		changed();
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	private void changed() {
		if (canvas != null) {
			canvas.refresh();
		}
	}
}
