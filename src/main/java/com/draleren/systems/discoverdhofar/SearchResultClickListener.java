package com.draleren.systems.discoverdhofar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/*################################################################################################

Class description:
 * 	On click listener for search result ListView
 * 	Opens a detail activity for the clicked result

################################################################################################*/
class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final SearchableActivity activity;
    final ArrayList results;

    /**
     * Constructor to load reference from searchable activity and displayed query results
     */
    SearchResultClickListener(SearchableActivity activity, ArrayList results) {
        this.activity = activity;
        this.results = results;
    }

    /**
     * Listener event handler method for ListView clicks.
     * Opens a details activity for the selected item
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent detail = new Intent(activity, CategoryDetailsActivity.class);
        // The database helper is closed and this activity finished before the details activity
        // starts. finish only schedules teardown, so startActivity on it still works.
        activity.dbHelper.close();
        LocationClass sel = (LocationClass) results.get(position);
        // The details screen steps through the results from this index, as from a category row.
        DiscoverApplication.setSharedValue(position);
        activity.finish();
        detail.putExtra("locationInfo", sel);
        detail.putExtra("location", activity.userLocation);
        // The full result list travels with the intent, so its elements must be Parcelable.
        detail.putParcelableArrayListExtra("locations", results);
        activity.startActivity(detail);
    }
}
