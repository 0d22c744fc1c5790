package com.draleren.systems.discoverdhofar;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/*################################################################################################

Class description:
 *	Responds to Marker Click event
 * 	Opens the details activity for the location that the marker belongs to.

################################################################################################*/
class MarkerClickListener implements GoogleMap.OnInfoWindowClickListener {
    final CategoryActivity activity;

    /**
     * Constructor to load reference from category activity
     */
    MarkerClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Event handler method to respond to Marker Click event
     */
    @Override
    public void onInfoWindowClick(Marker m) {
        Intent detail = new Intent(activity, CategoryDetailsActivity.class);
        // Drops the first character of m.getId() and parses the rest as an index into
        // activity.locations, so "x12" selects entry 12. A non-numeric rest throws
        // NumberFormatException.
        String temp = m.getId().substring(1);
        int pos = Integer.parseInt(temp);

        LocationClass sel = (LocationClass) activity.locations.get(pos);
        // A null entry opens nothing.
        if (sel != null) {
            // The details screen steps through the list from this index, as from a list row.
            DiscoverApplication.setSharedValue(pos);
            detail.putExtra("locationInfo", sel);
            detail.putExtra("location", activity.fallbackLocation);
            detail.putParcelableArrayListExtra("locations", activity.locations);
            activity.startActivity(detail);
        }
    }
}
