/*
 * Tests MainActivity's start screen on an installed database: the day, date and weather shown, a
 * location fix passed on to a category opened from the pager's second page, the language switch,
 * and the location-off dialog. locationManager is called before each activity is built, because
 * the activity reads the providers during setup.
 */
package com.draleren.systems.discoverdhofar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

	/**
	 * Returns the application's LocationManager with GPS set as asked and network always disabled.
	 * With both providers off, the activity shows its location dialog, as the last test relies on.
	 */
	private static LocationManager locationManager(boolean gps) {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		return manager;
	}

	@Test
	public void showsDayDateAndWeather() throws Exception {
		installDatabase("en");
		locationManager(true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The expected day and date are formatted here, at test time, in the English locale, to
		// match the saved en language.
		assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date()), main.dayView.getText().toString());
		assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date()), main.dateView.getText().toString());
		runUntil(() -> main.tempView.getText().length() > 0);
		// The temperature is fetched in the background from the server's data, hence the wait;
		// that data gives 26℃, and the weather image must then be visible.
		assertEquals("26℃", main.tempView.getText().toString());
		assertEquals(View.VISIBLE, main.weatherImage.getVisibility());
	}

	@Test
	public void categoryOnSecondPageOpensWithTheFoundLocation() throws Exception {
		installDatabase("en");
		LocationManager manager = locationManager(true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(17.02);
		fix.setLongitude(54.09);
		fix.setTime(System.currentTimeMillis());
		// The fix goes to the GPS listener the activity registered, and its handling runs on the
		// main looper. The looper is idled before lastLocation is read.
		shadowOf(manager).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(17.02, main.lastLocation.getLatitude(), 1e-9);

		// After the swipe, the parent of the tag-5 view must have a left edge of 0, meaning the
		// second page is the one shown. Clicking that view must open CategoryActivity with
		// category 5 and the fix as the location extra.
		swipeLeft(main.pager);
		View hotels = main.pager.findViewWithTag("5");
		assertEquals(0, ((View) hotels.getParent()).getLeft());
		hotels.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(5, intent.getIntExtra("category", 0));
		assertEquals(54.09, ((Location) intent.getParcelableExtra("location")).getLongitude(), 1e-9);
	}

	/**
	 * Sends, at mid height and 50 ms apart, a down 10 px from the right edge, a move to the middle
	 * and an up 10 px from the left edge. The pager takes this as a swipe to the next page. Idling
	 * afterwards lets the scroll settle.
	 */
	private static void swipeLeft(View view) {
		long t = SystemClock.uptimeMillis();
		int y = view.getHeight() / 2;
		int w = view.getWidth();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 10, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, w / 2, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void languageButtonReopensTheScreenInTheOtherLanguage() throws Exception {
		// Starting in Arabic, the button finishes this activity and starts a new one. Building
		// from that intent shows en saved and the Search label and day in English.
		installDatabase("ar");
		locationManager(true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnLanguage).performClick();
		assertTrue(main.isFinishing());
		Intent next = shadowOf(main).getNextStartedActivity();
		MainActivity english = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals("en", english.getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", 0)
				.getString("language", null));
		assertEquals("Search", ((TextView) english.findViewById(R.id.searchButton)).getText().toString());
		assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date()), english.dayView.getText().toString());
	}

	@Test
	public void locationDialogNotShownAgainOnceTicked() throws Exception {
		installDatabase("en");
		locationManager(false);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The box is ticked before the negative button is pressed. After the dialog record is
		// reset, a second activity must show no dialog, so the ticked choice was stored.
		main.neverShowCheckBox.setChecked(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
