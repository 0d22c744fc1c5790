/*
 * Opens the details screen for a tapped row, passing the chosen location, the activity's fallback
 * location and the whole list as intent extras. The adapter position is shifted down by one to
 * index the list, and that index is also stored through DiscoverApplication.setSharedValue. If
 * isGoogleMapsInstalled reports false and the row maps to index -1, a toast appears and the Google
 * Play services store page opens instead. Any exception thrown on the way is swallowed, so the tap
 * then does nothing.
 */
package com.draleren.systems.discoverdhofar;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryActivity activity;
	final ArrayList locations;

	CategoryItemClickListener(CategoryActivity activity, ArrayList data) {
		this.activity = activity;
		locations = data;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, CategoryDetailsActivity.class);
		try {
			// Row 3 reads list index 2, and row 0 gives -1.
			int pos = position - 1;
			if (activity.isGoogleMapsInstalled()) {
				DiscoverApplication.setSharedValue(pos);
				LocationClass location = (LocationClass) locations.get(pos);
				if (location != null) {
					intent.putExtra("locationInfo", location);
				}
				intent.putExtra("location",
						activity.fallbackLocation);
				intent.putParcelableArrayListExtra(
						"locations", locations);
				activity.startActivity(intent);
			} else {
				if (pos == -1) {
					Toast.makeText(activity, R.string.noGooglgeService,
							Toast.LENGTH_LONG).show();
					Intent i = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.gms"));
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					activity.startActivity(i);
				} else {
					DiscoverApplication.setSharedValue(pos);
					LocationClass location = (LocationClass) locations
							.get(pos);
					if (location != null) {
						intent.putExtra("locationInfo", location);
					}
					intent.putExtra("location",
							activity.fallbackLocation);
					intent.putParcelableArrayListExtra(
							"locations", locations);
					activity.startActivity(intent);
				}
			}
		} catch (Exception e) {

		}
	}
}
