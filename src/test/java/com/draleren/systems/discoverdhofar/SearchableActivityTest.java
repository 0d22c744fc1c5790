/*
 * Tests search on an installed database from a fixed user location. search sets a term in the
 * SearchView and returns every result row as name and distance. A test can then compare the whole
 * list, order included, with one string.
 */
package com.draleren.systems.discoverdhofar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchableActivityTest extends AppTestBase {
	private SearchableActivity activity;

	/**
	 * The query is set without submitting, so the results come from typing alone. Rows are built
	 * from the adapter and joined as "name distance; ".
	 */
	private String search(String language, String term) throws Exception {
		installDatabase(language);
		Location user = new Location("test");
		user.setLatitude(17.025039);
		user.setLongitude(54.111750);
		activity = Robolectric.buildActivity(SearchableActivity.class, new Intent().putExtra("location", user)).setup().get();
		((SearchView) activity.findViewById(R.id.searchview)).setQuery(term, false);
		ListView list = activity.findViewById(R.id.listv);
		String rows = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows += ((TextView) row.findViewById(R.id.name)).getText() + " " + ((TextView) row.findViewById(R.id.dist)).getText() + "; ";
		}
		return rows;
	}

	@Test
	public void englishPrefixFindsPlacesByDistance() throws Exception {
		// Results are sorted nearest first, 3.08km before 34.25km from the fixed location, and the
		// info image is gone.
		assertEquals("Al Baleed Archaeological Park 3.08km; Sumhuram Archaeological Park 34.25km; ", search("en", "Archaeo"));
		assertEquals(View.GONE, activity.findViewById(R.id.imageInfo).getVisibility());
	}

	@Test
	public void arabicPrefixFindsPlacesByDistance() throws Exception {
		// In Arabic the names and the km unit come in Arabic, in the same nearest-first order.
		assertEquals("شاطئ الحافة 2.44كم; شاطئ المغسيل 39.33كم; شاطئ رخيوت 80.38كم; ", search("ar", "شاط"));
	}

	@Test
	public void resultOpensItsDetails() throws Exception {
		search("en", "Mugh");
		((ListView) activity.findViewById(R.id.listv)).performItemClick(null, 0, 0);
		assertTrue(activity.isFinishing());
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals("Mughsail Beach", ((LocationClass) details.getParcelableExtra("locationInfo")).getNameEn());
	}

	@Test
	public void nextAfterAResultShowsTheResultAfterIt() throws Exception {
		search("en", "Archaeo");
		// The application's shared value is set to 1 before the details screen opens. Its right
		// button must then step to the next search result, the second match by distance.
		DiscoverApplication.setSharedValue(1);
		((ListView) activity.findViewById(R.id.listv)).performItemClick(null, 0, 0);
		CategoryDetailsActivity details = Robolectric
				.buildActivity(CategoryDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		details.rightClick(null);
		Intent next = shadowOf(details).getNextStartedActivity();
		assertEquals("Sumhuram Archaeological Park", ((LocationClass) next.getParcelableExtra("locationInfo")).getNameEn());
	}

	@Test
	public void termWithoutMatchShowsNothing() throws Exception {
		// A term with no match leaves the adapter empty, so no rows are joined.
		assertEquals("", search("en", "Zebra"));
	}
}
