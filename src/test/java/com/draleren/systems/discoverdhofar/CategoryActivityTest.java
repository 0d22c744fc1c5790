/*
 * Runs the category screen for beaches (category 1) under Robolectric on the installed English
 * database. The tests cover rows ordered by distance from the user's fix, rows and map markers
 * that open the details screen, the fix carried on to the route link, a start with no fix, and the
 * sliding panel collapsing and expanding as the map zoom follows. Each test builds the activity
 * through beaches(), then idles the main looper so that posted work finishes before it asserts.
 */
package com.draleren.systems.discoverdhofar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest extends AppTestBase {

	/**
	 * Builds a fix with only a latitude and a longitude, which is all the distance and route code
	 * reads here.
	 */
	private static Location at(double latitude, double longitude) {
		Location fix = new Location("test");
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		return fix;
	}

	/**
	 * The default fix lies near Salalah, so Haffa Beach comes first at 2.4 km.
	 */
	private CategoryActivity beaches() throws Exception {
		return beaches(at(17.025039, 54.111750));
	}

	private CategoryActivity beaches(Location user) throws Exception {
		installDatabase("en");
		// Category 1 selects beaches; the fix goes in the "location" extra and may be null.
		Intent intent = new Intent().putExtra("category", 1).putExtra("location", user);
		CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
		// Runs the work that setup posted to the main looper, such as the list and map filling,
		// before the test looks.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static LocationClass details(Intent intent) {
		assertEquals(CategoryDetailsActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getParcelableExtra("locationInfo");
	}

	@Test
	public void listsThePlacesByDistance() throws Exception {
		CategoryActivity activity = beaches();
		ListView list = activity.findViewById(R.id.list);
		String rows = "";
		// Row 0 is skipped because the places start at row 1; with three beaches the adapter
		// counts 4.
		for (int i = 1; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows += ((TextView) row.findViewById(R.id.name)).getText() + " " + ((TextView) row.findViewById(R.id.dist)).getText()
					+ " " + ((TextView) row.findViewById(R.id.willaya)).getText() + "; ";
		}
		// Each row reads as name, distance and willaya joined by spaces and ended by "; ".
		assertEquals("Haffa Beach 2.4 km Salalah; Mughsail Beach 39.3 km Salalah; Rakhyut Beach 80.4 km Rakhyut; ", rows);
	}

	@Test
	public void rowAndMarkerOpenThePlace() throws Exception {
		CategoryActivity activity = beaches();
		ListView list = activity.findViewById(R.id.list);
		// List position 2 is the second place, so Mughsail opens and the shared value is its index
		// in the places, 1.
		list.performItemClick(null, 2, 0);
		assertEquals("Mughsail Beach", details(shadowOf(activity).getNextStartedActivity()).getNameEn());
		assertEquals(1, DiscoverApplication.getSharedValue());

		View map = activity.getFragmentManager().findFragmentById(R.id.mapContainerLayout).getView();
		ArrayList<View> markers = new ArrayList<>();
		// Markers are found by their content description, the place's English name.
		map.findViewsWithText(markers, "Rakhyut Beach", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		markers.get(0).performClick();
		View window = map.findViewWithTag("info_window");
		assertEquals("Rakhyut Beach", ((TextView) window.findViewById(R.id.title)).getText().toString());
		// Tapping the info window opens Rakhyut, the third place, and sets the shared value to 2.
		window.performClick();
		assertEquals("Rakhyut Beach", details(shadowOf(activity).getNextStartedActivity()).getNameEn());
		assertEquals(2, DiscoverApplication.getSharedValue());
	}

	@Test
	public void userFixSurvivesTheMapToTheRoute() throws Exception {
		// The fix 17.1, 54.2 must travel from the category intent through the details intent
		// unchanged.
		CategoryActivity activity = beaches(at(17.1, 54.2));
		((ListView) activity.findViewById(R.id.list)).performItemClick(null, 1, 0);
		CategoryDetailsActivity details = Robolectric
				.buildActivity(CategoryDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		details.routeClick(null);
		// The route's start address is the user's fix, written as "lat,lng".
		assertTrue(shadowOf(details).getNextStartedActivity().getData().toString()
				.startsWith("http://maps.google.com/maps?saddr=17.1,54.2&"));
	}

	@Test
	public void opensWithoutAnyFix() throws Exception {
		// With no fix the list still holds the header and three places, and Haffa Beach is first.
		CategoryActivity activity = beaches(null);
		ListView list = activity.findViewById(R.id.list);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Haffa Beach", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.name)).getText());
	}

	@Test
	public void panelDragsToCollapsedAndBack() throws Exception {
		CategoryActivity activity = beaches();
		SlidingUpPanelLayout panel = activity.findViewById(R.id.slidingLayout);
		GoogleMap map = mapOf(activity);
		// Starting expanded puts the panel's top at 0.
		assertEquals(0, panel.slideableView.getTop());
		// Collapsed, the panel shows only panelHeight pixels above the layout's bottom.
		int collapsedTop = panel.getHeight() - panel.panelHeight;
		// A drag from 20 down to 20 pixels above the bottom collapses the panel.
		drag(panel, 20, panel.getHeight() - 20);
		assertEquals(PanelState.COLLAPSED, panel.slideState);
		assertEquals(collapsedTop, panel.slideableView.getTop());
		// The camera zooms out to 9 while the panel is collapsed and back to 11 once it expands.
		assertEquals(9f, map.getCameraPosition().zoom, 0f);

		drag(panel, collapsedTop + 20, 40);
		assertEquals(PanelState.EXPANDED, panel.slideState);
		assertEquals(0, panel.slideableView.getTop());
		assertEquals(11f, map.getCameraPosition().zoom, 0f);
	}

	/**
	 * Reads the activity's googleMap field by reflection to reach its camera.
	 */
	private static GoogleMap mapOf(CategoryActivity activity) throws Exception {
		java.lang.reflect.Field field = CategoryActivity.class.getDeclaredField("googleMap");
		field.setAccessible(true);
		return (GoogleMap) field.get(activity);
	}

	/**
	 * Sends one down event, five evenly spaced moves and one up event, all at x 100, so the
	 * sideways check in the panel never flags the drag.
	 */
	private static void drag(View view, int fromY, int toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 5; i++) {
			// The move for step i lies i fifths of the way: from 20 toward 820, step 1 is at 180.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
		// Advances the clock one second so the drag helper's settling finishes before the test
		// asserts.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
	}
}
