/*
 * Opens the dialer, prefilled with the phone number of the tapped row of the important-numbers
 * list.
 */
package com.draleren.systems.discoverdhofar;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the dialer with the tapped important number.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final ImportantNumActivity activity;

	ItemClickListener(ImportantNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes activity.items directly, so the list's rows must line up with that
		// list and have no header row.
		ImportantNumber number = (ImportantNumber) activity.items.get(position);
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.getPhoneNo())));
	}
}
