// Stand-in for the maps library's MapFragment: a platform fragment that owns one GoogleMap and shows its MapCanvas.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	public static MapFragment newInstance() {
		return new MapFragment();
	}

	/** Hands the map to the callback on the main thread, after the current message. */
	public void getMapAsync(OnMapReadyCallback callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		map.canvas = new MapCanvas(inflater.getContext(), map);
		return map.canvas;
	}

	@Override
	public void onDestroyView() {
		map.canvas = null;
		super.onDestroyView();
	}
}
