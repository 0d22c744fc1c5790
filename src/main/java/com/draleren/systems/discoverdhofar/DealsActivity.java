/*
 * Lets the user pick an image from the device gallery, previews it, and posts the image's raw
 * bytes over HTTP with the typed phone number in the query string. imagePath carries the chosen
 * file's path from the pick result to the send step. uploadFile blocks on network I/O and touches
 * the screen only through runOnUiThread: one of four runnables reports a missing file, success, a
 * non-200 reply or an exception.
 */
package com.draleren.systems.discoverdhofar;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends an image chosen on the device and a phone number to the app's team. The upload runs off
 * the main thread (DealsReloadRunnable) and reports back through runnables on the main thread.
 */
public class DealsActivity extends AppCompatActivity {

	/**
	 * The query string carries the number and the file name, and the request body carries only the
	 * file bytes.
	 */
	String upLoadServerUri = "http://data.example/DiscoverDhofar/upload.php";
	TextView messageView;
	EditText numberField;
	ImageView imageView;
	String imagePath;
	/**
	 * Read from preferences with a default of 0 and used as a prefix of the uploaded name: with
	 * imageNo 3 and photo.jpg the server receives "3_photo.jpg".
	 */
	int imageNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_deals);
		getSupportActionBar().hide();
		messageView = (TextView) findViewById(R.id.txtMessage);
		numberField = (EditText) findViewById(R.id.txtNumber);
		imageView = (ImageView) findViewById(R.id.imgDeal);
		// FragmentDetails and FragmentMap read the language from this same preference file.
		imageNo = getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE)
				.getInt("imageNo", 0);
	}

	public void pickImage(View view) {
		// Request code 1 is the one onActivityResult checks, so the two must stay in step.
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			Uri uri = data.getData();
			// The URI's own path is the fallback, kept when the query returns no cursor or no row.
			imagePath = uri.getPath();
			// The DATA column holds the file-system path, which File and decodeFile need and a
			// content URI does not give.
			Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					imagePath = cursor.getString(0);
				}
				cursor.close();
			}
			// decodeFile returns null for a file it cannot decode, which leaves the preview empty.
			imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
		}
	}

	public void sendClick(View view) {
		// Clears any earlier result before a new attempt runs.
		messageView.setText("");
		new Thread(new DealsReloadRunnable(this)).start();
	}

	/**
	 * Posts the file's bytes with the phone number. Runs off the main thread; returns the server's
	 * response code, or 0 when the file is missing or the server can't be reached.
	 */
	public int uploadFile(String sourceFileUri) {
		File sourceFile = sourceFileUri == null ? null : new File(sourceFileUri);
		// Covers a missing pick (null path) as well as a path that does not name an existing
		// regular file.
		if (sourceFile == null || !sourceFile.isFile()) {
			runOnUiThread(new SourceMissingRunnable(this));
			return 0;
		}
		int responseCode = 0;
		try {
			// URLEncoder escapes reserved characters, so a number such as "+968 1" arrives as one
			// parameter.
			URL url = new URL(upLoadServerUri + "?number=" + URLEncoder.encode(numberField.getText().toString(), "UTF-8")
					+ "&name=" + URLEncoder.encode(imageNo + "_" + sourceFile.getName(), "UTF-8"));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Output must be enabled before getOutputStream, otherwise the body cannot be written.
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			InputStream input = new FileInputStream(sourceFile);
			OutputStream output = conn.getOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the file, so the loop copies at most 1024 bytes per
			// pass until then.
			while ((length = input.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}
			input.close();
			output.close();
			// Closing the output first ends the body; getResponseCode then waits for the server's
			// reply.
			responseCode = conn.getResponseCode();
			conn.disconnect();
			// Only 200 counts as success; any other code, such as 500, goes to the server-error
			// notifier.
			runOnUiThread(responseCode == HttpURLConnection.HTTP_OK ? new UploadSuccessRunnable(this) : new ServerErrorNotifier(this));
		} catch (Exception e) {
			// An exception thrown before the response code is read leaves the returned value at 0.
			runOnUiThread(new ServerErrorAlert(this));
		}
		return responseCode;
	}
}
