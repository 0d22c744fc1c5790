// Stand-in for the maps library's map view: a plain background with each marker as a small square, no tiles.
package com.google.android.gms.maps;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Places markers by a Web-Mercator projection centred on the camera target (256 dp world at zoom
 * 0). A tapped marker shows its info window above it, tagged "info_window"; tapping that reaches
 * the map's info window click listener.
 */
final class MapCanvas extends FrameLayout {
	/**
	 * Draws the map as a flat colour for its type, with one fixed-size red square per marker
	 * placed by the projection on each layout pass. Refresh only adds views for markers added
	 * since the last call, and it pairs views with markers by list index.
	 */
	static final String INFO_WINDOW_TAG = "info_window";
	private static final int NORMAL_COLOUR = 0xFFE8E4D8;
	private static final int HYBRID_COLOUR = 0xFF2E3B2E;
	private static final int MARKER_COLOUR = 0xFFD32F2F;
	private static final int MARKER_DP = 16;

	private final GoogleMap map;
	private final float density;
	private final List<View> markerViews = new ArrayList<>();
	private View infoWindow;
	private Marker infoMarker;

	MapCanvas(Context context, GoogleMap map) {
		super(context);
		this.map = map;
		this.density = getResources().getDisplayMetrics().density;
		refresh();
	}

	/** Brings the view in line with the map: background, one view per marker, positions. */
	void refresh() {
		setBackgroundColor(map.getMapType() == GoogleMap.MAP_TYPE_HYBRID ? HYBRID_COLOUR : NORMAL_COLOUR);
		while (markerViews.size() < map.markers.size()) {
			Marker marker = map.markers.get(markerViews.size());
			View dot = new View(getContext());
			dot.setBackgroundColor(MARKER_COLOUR);
			dot.setContentDescription(marker.getTitle());
			dot.setOnClickListener(v -> showInfoWindow(marker));
			int size = Math.round(MARKER_DP * density);
			addView(dot, new LayoutParams(size, size));
			markerViews.add(dot);
		}
		requestLayout();
	}

	private void showInfoWindow(Marker marker) {
		if (infoWindow != null) {
			removeView(infoWindow);
		}
		View content = null;
		GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
		if (adapter != null) {
			content = adapter.getInfoWindow(marker);
			if (content == null) {
				content = adapter.getInfoContents(marker);
			}
		}
		if (content == null) {
			TextView text = new TextView(getContext());
			text.setText(marker.getTitle());
			text.setTextColor(Color.BLACK);
			text.setBackgroundColor(Color.WHITE);
			int pad = Math.round(8 * density);
			text.setPadding(pad, pad, pad, pad);
			content = text;
		}
		FrameLayout window = new FrameLayout(getContext());
		window.setTag(INFO_WINDOW_TAG);
		// The adapter's view goes in as a live child, so its own click handlers and later changes
		// take effect. The Maps library instead draws an info window as a still image.
		window.addView(content);
		window.setOnClickListener(v -> {
			GoogleMap.OnInfoWindowClickListener listener = map.infoWindowClickListener;
			if (listener != null) {
				listener.onInfoWindowClick(marker);
			}
		});
		infoWindow = window;
		infoMarker = marker;
		addView(window, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		CameraPosition camera = map.getCameraPosition();
		double world = 256 * density * Math.pow(2, camera.zoom);
		double centreX = projectX(camera.target, world) - (right - left) / 2.0;
		double centreY = projectY(camera.target, world) - (bottom - top) / 2.0;
		for (int i = 0; i < markerViews.size(); i++) {
			View dot = markerViews.get(i);
			Marker marker = map.markers.get(i);
			int x = (int) Math.round(projectX(marker.getPosition(), world) - centreX);
			int y = (int) Math.round(projectY(marker.getPosition(), world) - centreY);
			int half = dot.getMeasuredWidth() / 2;
			dot.layout(x - half, y - half, x + half, y + half);
			if (marker == infoMarker) {
				int width = infoWindow.getMeasuredWidth();
				int height = infoWindow.getMeasuredHeight();
				infoWindow.layout(x - width / 2, y - half - height, x + width / 2, y - half);
			}
		}
	}

	private static double projectX(LatLng point, double world) {
		return (point.longitude + 180) / 360 * world;
	}

	private static double projectY(LatLng point, double world) {
		double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.latitude))));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
	}
}
