package com.draleren.systems.discoverdhofar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/*################################################################

This custom info window adapter builds the popup shown for a map marker.
It includes a constructor, that accepts the two values Context(current program state)
and LayoutInflater object to inflate the layout for the popUp. The
popup shows the marker's title and its snippet.

#################################################################*/


class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
	LayoutInflater inflater = null;
	Context context = null;

	MarkerInfoWindowAdapter(LayoutInflater inflater, Context context) {
		this.inflater = inflater;
		this.context = context;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// getInfoWindow always returns null, and getInfoContents builds the whole popup.
		return (null);
	}

	@Override
	public View getInfoContents(Marker marker) {
		// The popup is inflated fresh on each call, with no parent view. The marker's title goes to the
		// title view in the bundled font, and its snippet goes to the snippet view.
		View popup = inflater.inflate(R.layout.popup, null);

		TextView tv = (TextView) popup.findViewById(R.id.title);
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/jf_flat_regular.ttf");
		tv.setTypeface(tf);
		tv.setText(marker.getTitle());

		tv = (TextView) popup.findViewById(R.id.snippet);
		tv.setText(marker.getSnippet());

		return (popup);
	}
}
