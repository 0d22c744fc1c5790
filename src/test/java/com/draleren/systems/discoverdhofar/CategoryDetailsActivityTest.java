/*
 * Opens the details screen for one place of a category, as a list row opens it, on a database
 * installed in the chosen language. The tests check the texts, phone and website, the image
 * gallery on first open and after recreation, a swipe inside the gallery, the failed-image toast,
 * the steps left and right through the category's places, the map page's type toggle and the share
 * text in both languages. open() stores the places and the controller in fields, so later steps of
 * a test can compare against them.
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
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryDetailsActivityTest extends AppTestBase {
	/**
	 * Holds the category's places in database order, so a test can check which place a step opens.
	 */
	private ArrayList places;
	private ActivityController<CategoryDetailsActivity> controller;

	/** The details of a category's place at index, opened as a list row opens them. */
	private CategoryDetailsActivity open(String language, int category, int index) throws Exception {
		installDatabase(language);
		// Reads the places straight from the database, in the same order the intent's "locations"
		// list uses.
		places = new AppDatabaseHelper(RuntimeEnvironment.getApplication()).getLocationsByCategory(category);
		Location user = new Location("test");
		user.setLatitude(17.025039);
		user.setLongitude(54.111750);
		// The shared value holds the opened place's index, which the left and right steps start
		// from.
		DiscoverApplication.setSharedValue(index);
		Intent intent = new Intent().putExtra("locationInfo", (LocationClass) places.get(index))
				.putExtra("location", user).putParcelableArrayListExtra("locations", places);
		// The controller is kept so that a test can recreate the activity.
		controller = Robolectric.buildActivity(CategoryDetailsActivity.class, intent).setup();
		CategoryDetailsActivity activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String text(CategoryDetailsActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheDetailsWithImagesAndPhone() throws Exception {
		CategoryDetailsActivity activity = open("en", 5, 0);
		assertEquals("Crowne Plaza Resort Salalah", text(activity, R.id.action_title));
		// Two tabs: the details page and the map page.
		assertEquals(2, activity.getActionBar().getTabCount());
		// This place has a single phone number, so the joined text has no line break.
		assertEquals("23235333", text(activity, R.id.txtPhones));
		assertEquals("Salalah", text(activity, R.id.txtWillaya));
		assertEquals("https://www.ihg.com", text(activity, R.id.txtWebsite));
		android.support.v4.view.ViewPager gallery = activity.findViewById(R.id.imagePager);
		// The hotel has two images, one gallery page each.
		assertEquals(2, gallery.getChildCount());
		android.widget.ImageView image = gallery.getChildAt(0).findViewById(R.id.ivImageView);
		// the server's 64x48 image, stretched to the view
		runUntil(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
				&& stretched(((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap()));
	}

	/**
	 * True for a bitmap wider than 64 whose shape is 4:3 within a few pixels; 128x96 gives 3*128 -
	 * 4*96 = 0.
	 */
	private static boolean stretched(android.graphics.Bitmap b) {
		return b.getWidth() > 64 && Math.abs(b.getWidth() * 3 - b.getHeight() * 4) < 8;
	}

	@Test
	public void recreatedScreenShowsTheImagesAgain() throws Exception {
		open("en", 5, 0);
		// Recreation rebuilds the activity and its fragments from saved state, and the gallery
		// must load its images again.
		CategoryDetailsActivity again = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		android.support.v4.view.ViewPager gallery = again.findViewById(R.id.imagePager);
		android.widget.ImageView image = gallery.getChildAt(0).findViewById(R.id.ivImageView);
		runUntil(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
				&& stretched(((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap()));
	}

	@Test
	public void swipeOnTheGalleryShowsTheNextImage() throws Exception {
		CategoryDetailsActivity activity = open("en", 5, 0);
		android.support.v4.view.ViewPager gallery = activity.findViewById(R.id.imagePager);
		int[] at = new int[2];
		gallery.getLocationInWindow(at);
		int y = at[1] + gallery.getHeight() / 2;
		long t = SystemClock.uptimeMillis();
		View window = activity.getWindow().getDecorView();
		// Touches begin 20 pixels inside the gallery's right edge and are sent through the decor
		// view, as real touches arrive.
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + gallery.getWidth() - 20, y, 0));
		for (int i = 1; i <= 5; i++) {
			// Each move goes 60 pixels further left, 300 pixels over the five steps.
			window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, at[0] + gallery.getWidth() - 20 - i * 60, y, 0));
		}
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, at[0] + gallery.getWidth() - 320, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		// The second image page ends up at the gallery's left edge.
		assertEquals(0, gallery.getChildAt(1).getLeft());
		// The outer tab stays on the details page, so the gallery took the swipe and the page
		// pager did not.
		assertEquals(0, activity.getActionBar().getSelectedNavigationIndex());
	}

	@Test
	public void failedImageIsReported() throws Exception {
		// The first place of category 3 has an image that fails to load.
		CategoryDetailsActivity activity = open("en", 3, 0);
		assertEquals("Al Baleed Archaeological Park", text(activity, R.id.action_title));
		// The failure shows as the noImage toast, which may appear only after the background load
		// ends.
		runUntil(() -> activity.getString(R.string.noImage).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void stepsThroughTheListAndStopsAtItsEnds() throws Exception {
		CategoryDetailsActivity activity = open("en", 1, 0);
		// At index 0 there is no earlier place, so a left step only shows the end toast.
		activity.leftClick(null);
		assertEquals(activity.getString(R.string.end), ShadowToast.getTextOfLatestToast());
		// A right step finishes this screen and starts a new one for the next place.
		activity.rightClick(null);
		assertTrue(activity.isFinishing());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(((LocationClass) places.get(1)).getNameEn(), ((LocationClass) next.getParcelableExtra("locationInfo")).getNameEn());
		// The shared value moves on to the new index, 1.
		assertEquals(1, DiscoverApplication.getSharedValue());
	}

	@Test
	public void mapPageTogglesHybrid() throws Exception {
		CategoryDetailsActivity activity = open("en", 1, 0);
		activity.getActionBar().setSelectedNavigationItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		// FragmentPagerAdapter tags a page "android:switcher:" plus the pager id and the page's
		// item id.
		FragmentMap page = (FragmentMap) activity.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":2130837751");
		// 1 is the normal map type; one tap switches to 4, hybrid, and a second tap switches back.
		assertEquals(1, page.googleMap.getMapType());
		page.getView().findViewById(R.id.btnMapType).performClick();
		assertEquals(4, page.googleMap.getMapType());
		page.getView().findViewById(R.id.btnMapType).performClick();
		assertEquals(1, page.googleMap.getMapType());
	}

	@Test
	public void sharesTheTextInTheChosenLanguage() throws Exception {
		CategoryDetailsActivity english = open("en", 1, 0);
		english.ShareClick(null);
		// The started activity is a chooser, and the share intent sits in its EXTRA_INTENT.
		Intent share = shadowOf(english).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// English text starts with the name, the willaya and the country, joined by commas.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Haffa Beach, Salalah, Sultanate of Oman"));

		// The Arabic run reopens the same place with the Arabic database and expects Arabic text
		// and commas.
		CategoryDetailsActivity arabic = open("ar", 1, 0);
		arabic.ShareClick(null);
		share = shadowOf(arabic).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("شاطئ الحافة، صلالة، سلطنة عمان"));
	}
}
