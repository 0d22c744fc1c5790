/*
 * Builds the second details page: a nested map fragment that is created in onCreateView and
 * reports back through onMapReady. That callback keeps the map, adds one marker titled in the
 * chosen language, and centres the camera on the place. The map-type button is wired at creation,
 * but it can act only once googleMap has been set.
 */
package com.draleren.systems.discoverdhofar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Page 1 of the details pager: the place's marker on a map, and a button that switches the map
 * between normal and hybrid.
 */
public class FragmentMap extends android.support.v4.app.Fragment implements OnMapReadyCallback {

	/**
	 * googleMap stays null until onMapReady runs.
	 */
	GoogleMap googleMap;

	public static FragmentMap newInstance(LocationClass location) {
		FragmentMap fragment = new FragmentMap();
		Bundle b = new Bundle();
		b.putParcelable("location", location);
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_map, container, false);
		MapFragment mapFragment = MapFragment.newInstance();
		// The map fragment goes into the page's mapLayout container, and getMapAsync calls
		// onMapReady once the map exists.
		getChildFragmentManager().beginTransaction().add(R.id.mapLayout, mapFragment).commit();
		mapFragment.getMapAsync(this);
		v.findViewById(R.id.btnMapType).setOnClickListener(new MapToggleClickListener(this));
		return v;
	}

	@Override
	public void onMapReady(GoogleMap map) {
		googleMap = map;
		// The place is read from the same arguments that newInstance filled.
		LocationClass location = getArguments().getParcelable("location");
		String language = getActivity().getSharedPreferences("com.draleren.systems.discoverdhofar_preferences",
				Context.MODE_PRIVATE).getString("language", "not_set");
		LatLng position = new LatLng(location.getLocation().getLatitude(), location.getLocation().getLongitude());
		// The title is the English name only for language "en"; any other value shows the Arabic
		// name.
		googleMap.addMarker(new MarkerOptions().position(position)
				.title(language.equals("en") ? location.getNameEn() : location.getNameAr()));
		// Zoom level 14 gives a street-level view centred on the marker.
		googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(position, 14)));
	}
}
