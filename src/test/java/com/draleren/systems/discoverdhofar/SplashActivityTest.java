package com.draleren.systems.discoverdhofar;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestBase {

	@Test
	public void firstStartShowsTheLanguageChoice() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(View.VISIBLE, splash.languageSpinner.getVisibility());
		assertEquals(3, splash.languageSpinner.getCount());
		assertEquals(View.GONE, splash.cancelButton.getVisibility());
		assertEquals(View.GONE, splash.retryButton.getVisibility());
	}
}
