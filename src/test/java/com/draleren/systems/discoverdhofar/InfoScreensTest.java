/*
 * Checks three information screens on an installed database: the important-numbers list and its
 * dial intent, the about text chosen by the saved language, and the email intent of the app's
 * about screen.
 */
package com.draleren.systems.discoverdhofar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends AppTestBase {

	@Test
	public void numbersAreListedAndDialled() throws Exception {
		installDatabase("en");
		ImportantNumActivity activity = Robolectric.buildActivity(ImportantNumActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.list);
		// Row 3 is built straight from the adapter, so its texts can be read without laying out
		// the list. Clicking it must start a dial intent (not a call) carrying the number as a
		// tel: URI.
		View row = list.getAdapter().getView(3, null, list);
		assertEquals("Sultan Qaboos Hospital", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("23211555", ((TextView) row.findViewById(R.id.number)).getText().toString());
		list.performItemClick(row, 3, 3);
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:23211555", dial.getDataString());
	}

	@Test
	public void aboutTextFollowsTheLanguage() throws Exception {
		installDatabase("en");
		AboutActivity english = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertTrue(((TextView) english.findViewById(R.id.txtAbout)).getText().toString().startsWith("Dhofar Governorate"));
		// installDatabase rewrites the saved language, so the second activity, built after it,
		// reads Arabic while the first keeps the English text it already loaded.
		installDatabase("ar");
		AboutActivity arabic = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertTrue(((TextView) arabic.findViewById(R.id.txtAbout)).getText().toString().startsWith("تشتهر محافظة ظفار"));
	}

	@Test
	public void emailCarriesAddressSubjectAndBody() throws Exception {
		installDatabase("en");
		AboutAppActivity activity = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
		activity.emailClick(null);
		// The started intent wraps the email intent in EXTRA_INTENT, as a chooser does, so the
		// address, subject, body and type are read from that inner intent.
		Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "support@contact.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(activity.getString(R.string.emailSubject), email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.emailBody), email.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("message/rfc822", email.getType());
	}
}
