/*
 * Checks MainActivity's database update check against the test server. Each test writes the
 * server's versions.txt, where every line is a version number and a kind (all or locations), then
 * starts the activity on an installed version-1 database and accepts or inspects the update
 * prompt. Results are read back through getDbVersion, newVersion and dbHelper's category query.
 * AppTestBase copies fresh server data before each test, so a file written here lasts for that
 * test only.
 */
package com.draleren.systems.discoverdhofar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpdateTest extends AppTestBase {

	/**
	 * The version file is written before the activity is built, because the check runs during
	 * setup. The negative button is the one that starts the update, as the later version checks
	 * show, and idling the looper lets the update task begin.
	 */
	private MainActivity acceptUpdate(String version) throws Exception {
		Files.write(data.resolve("versions.txt"), version.getBytes());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void locationsUpdateChangesOnePlaceAndAddsOne() throws Exception {
		installDatabase("en");
		MainActivity main = acceptUpdate("2 locations\n");
		// The installed data has 3 places in category 1, as the whole-database test reads back, so
		// 4 means one was added. The id=name pairs are joined into one string so each expected
		// pair can be checked with contains.
		runUntil(() -> main.getDbVersion() == 2);
		ArrayList beaches = main.dbHelper.getLocationsByCategory(1);
		assertEquals(4, beaches.size());
		String names = "";
		for (Object place : beaches) {
			names += ((LocationClass) place).getLocId() + "=" + ((LocationClass) place).getNameEn() + ";";
		}
		assertEquals(true, names.contains("1=Haffa Beach and Corniche;"));
		assertEquals(true, names.contains("11=Taqah Beach;"));
	}

	@Test
	public void wholeDatabaseUpdateDownloadsAgain() throws Exception {
		installDatabase("en");
		MainActivity main = acceptUpdate("2 all\n");
		runUntil(() -> main.getDbVersion() == 2);
		// A whole download ends in a completion dialog that its positive button must dismiss, and
		// the downloaded data again holds 3 places in category 1.
		AlertDialog complete = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.user_message_download_complete), shadowOf(complete).getMessage().toString());
		complete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(false, complete.isShowing());
		assertEquals(3, main.dbHelper.getLocationsByCategory(1).size());
	}

	@Test
	public void failedDownloadKeepsTheOldDatabaseAndOffersItAgain() throws Exception {
		installDatabase("en");
		// Non-SQL content in the file the server serves makes the install fail. The test waits for
		// the general error message, then checks that version 1 and its 3 places are still there.
		Files.write(data.resolve("salalahdb.sql"), "not sql".getBytes());
		MainActivity main = acceptUpdate("2 all\n");
		runUntil(() -> main.getString(R.string.error_message_general)
				.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertEquals(1, main.getDbVersion());
		assertEquals(3, main.dbHelper.getLocationsByCategory(1).size());
	}

	@Test
	public void locationsAnswerThatIsNoListKeepsTheVersion() throws Exception {
		installDatabase("en");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The target version is set, then parseLocations gets an object instead of a list. It must
		// throw IOException and leave the stored version at 1.
		main.newVersion = 2;
		assertThrows(IOException.class, () -> main.parseLocations("{\"error\":\"no data\"}"));
		assertEquals(1, main.getDbVersion());
	}

	@Test
	public void severalNewerEntriesAreOfferedOnce() throws Exception {
		installDatabase("en");
		// The two newer entries, 2 all and 3 locations, must produce one download prompt, with
		// newVersion set to the highest, 3.
		Files.write(data.resolve("versions.txt"), "2 all\n3 locations\n".getBytes());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(1, prompts(main.getString(R.string.progress_dialog_title_download_database)));
		assertEquals(3, main.newVersion);
	}

	/** The shown dialogs with this message. */
	static long prompts(String message) {
		// Counts every dialog shown in the test whose message equals the given text. Each shown
		// dialog is cast to AlertDialog, so any other dialog type would throw here. String.valueOf
		// turns a missing message into "null", so such dialogs never match. SplashActivityTest
		// uses this too.
		return ShadowDialog.getShownDialogs().stream()
				.filter(d -> message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))).count();
	}

	@Test
	public void unreachableServerIsReported() throws Exception {
		installDatabase("en");
		// With the server stopped before the activity starts, the version check fails; the test
		// passes once a toast shows the server error text.
		server.stop();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		runUntil(() -> main.getString(R.string.error_server).equals(ShadowToast.getTextOfLatestToast()));
	}
}
