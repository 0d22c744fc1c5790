/*
 * Tests DealsActivity's image upload to the test server. send answers the picker activity that
 * pickImage starts, enters a phone number, presses send and waits for the status text. Each test
 * then checks that text, and on success the counter and the files the server stored.
 */
package com.draleren.systems.discoverdhofar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DealsActivityTest extends AppTestBase {

	/**
	 * pickImage starts an activity for a result. The test answers that started intent with
	 * RESULT_OK and a file URI, as a picker would, before the number is entered.
	 */
	private DealsActivity send(File image) {
		DealsActivity activity = Robolectric.buildActivity(DealsActivity.class).setup().get();
		activity.pickImage(null);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(image)));
		activity.numberField.setText("91234567");
		activity.sendClick(null);
		runUntil(() -> activity.messageView.getText().length() > 0);
		return activity;
	}

	@Test
	public void uploadIsStoredWithItsNumber() throws Exception {
		File image = File.createTempFile("deal", ".png");
		Files.write(image.toPath(), new byte[] { 1, 2, 3 });
		DealsActivity activity = send(image);
		assertEquals(activity.getString(R.string.txtUploaded), activity.messageView.getText().toString());
		assertEquals("", activity.numberField.getText().toString());
		// After one upload the saved imageNo counter is 1. The server stores the image under
		// uploads with a 0_ prefix, and the number in a .txt file of the same name.
		assertEquals(1, activity.getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", 0).getInt("imageNo", 0));
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(data.resolve("uploads/0_" + image.getName())));
		assertEquals("91234567", new String(Files.readAllBytes(data.resolve("uploads/0_" + image.getName() + ".txt"))).trim());
	}

	@Test
	public void missingFileIsReported() {
		File image = new File("/nonexistent/deal.png");
		DealsActivity activity = send(image);
		assertEquals(activity.getString(R.string.txtSourceNotExist) + image.getPath(), activity.messageView.getText().toString());
	}

	@Test
	public void refusedUploadIsReported() throws Exception {
		// An empty image file makes the upload end with the server error text.
		DealsActivity activity = send(File.createTempFile("empty", ".png"));
		assertEquals(activity.getString(R.string.error_server), activity.messageView.getText().toString());
	}
}
