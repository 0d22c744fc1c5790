/*
 * Tests SplashActivity's two kinds of start against the test server. On a first start the language
 * spinner shows; choosing an entry runs the database version check. The prompt is accepted with
 * its negative button, the download runs, and the completion dialog's positive button opens
 * MainActivity. A later start, with isFirstTime false in the preferences, skips the choice and
 * goes on to MainActivity.
 */
package com.draleren.systems.discoverdhofar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestBase {

	@Test
	public void firstStartShowsTheLanguageChoice() {
		// Without saved preferences this is a first start: the spinner has 3 entries, and cancel
		// and retry stay hidden.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(View.VISIBLE, splash.languageSpinner.getVisibility());
		assertEquals(3, splash.languageSpinner.getCount());
		assertEquals(View.GONE, splash.cancelButton.getVisibility());
		assertEquals(View.GONE, splash.retryButton.getVisibility());
	}

	@Test
	public void firstRunInstallsTheDatabaseAndOpensTheMainScreen() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Selecting entry 2 starts the check and hides the spinner; entry 2 gives English, as the
		// saved language and category names show at the end.
		splash.languageSpinner.setSelection(2);
		runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(View.GONE, splash.languageSpinner.getVisibility());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

		// Version 1 is stored once the install finishes. MainActivity, built from the started
		// intent, must then read category names in English.
		runUntil(() -> splash.getDbVersion() == 1);
		AlertDialog complete = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(splash.getString(R.string.user_message_download_complete),
				shadowOf(complete).getMessage().toString());
		complete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals("Beaches", main.dbHelper.getCategoryNames(1)[1]);
		assertEquals("en", splash.getSavedLanguage());
	}

	@Test
	public void failedDownloadIsOfferedAgain() throws Exception {
		// Non-SQL content in the file the server serves makes the install fail. The splash shows
		// the general error and keeps version 0.
		Files.write(data.resolve("salalahdb.sql"), "not sql".getBytes());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		splash.languageSpinner.setSelection(2);
		runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		runUntil(() -> splash.getString(R.string.error_message_general)
				.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertEquals(0, splash.getDbVersion());
	}

	@Test
	public void severalDatabaseEntriesAreOfferedOnce() throws Exception {
		// The two entries, 1 all and 2 all, must give one install prompt, with newDbVersion set to
		// the highest, 2.
		Files.write(data.resolve("versions.txt"), "1 all\n2 all\n".getBytes());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		splash.languageSpinner.setSelection(2);
		runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(1, DatabaseUpdateTest.prompts(splash.getString(R.string.installDatabase)));
		assertEquals(2, splash.newDbVersion);
	}

	@Test
	public void unreachableServerOffersRetry() throws Exception {
		// With the server down, choosing entry 1 shows the server error toast and reveals retry
		// and cancel. The server is then restarted on the same data, and pressing retry must reach
		// a dialog with a message.
		server.stop();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		splash.languageSpinner.setSelection(1);
		runUntil(() -> splash.retryButton.getVisibility() == View.VISIBLE);
		assertEquals(splash.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, splash.cancelButton.getVisibility());

		server = stubserver.StandInServer.start(data);
		splash.retryButton.performClick();
		runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertNotNull(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void laterStartKeepsTheLanguageAndOpensTheMainScreen() {
		// These preferences mark a later start without installing a database file. The splash
		// hides the spinner, uses English resources, and finishes after starting MainActivity.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", 0)
				.edit().putBoolean("isFirstTime", false).putString("language", "en").putInt("dbVer", 1).commit();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(View.GONE, splash.languageSpinner.getVisibility());
		assertEquals("Monday", splash.getString(R.string.mon));
		runUntil(splash::isFinishing);
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
