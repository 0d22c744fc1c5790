/*
 * Launch screen that sets the interface language, checks the server for database versions and
 * either offers the newest one or moves on to MainActivity. onCreate applies the saved locale
 * before inflating the layout, then decides what to show from three preferences in one private
 * file: isFirstTime, dbVer and language. checkForUpdates starts ServerCheckTask. applyDatabaseList
 * takes a JSON reply, picks the highest version and passes it to promptInstall, which compares it
 * with the stored dbVer and either shows an install dialog or opens MainActivity.
 */
package com.draleren.systems.discoverdhofar;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

	Spinner languageSpinner;
	public Handler handler = new DownloadProgressHandler(SplashActivity.this);

	Button retryButton;
	Button cancelButton;
	
	TextView updateText;
	TextView updatingText;
	ProgressBar progressBar;
	Context context;
	AppDatabaseHelper dbHelper;
	/**
	 * updateUrl is the endpoint passed to both ServerCheckTask and SplashDelayTask. databaseUrl is
	 * static, so it can be read without an instance.
	 */
	public String updateUrl = "http://updates.example/app/update.php";
	public String locationUrl = "http://updates.example/app/location.php";
	Location location = null;
	static String databaseUrl = "http://updates.example/app/salalahdb";
	String language = "ar";

	ProgressDialog progressDialog;
	Thread downloadThread;
	ProgressDialog downloadDialog;
	ImageView logo;
	ImageView infoImage;
	/**
	 * Version last offered by promptInstall; it stays 0 until a version newer than the stored one
	 * is seen.
	 */
	int newDbVersion = 0;

	/**
	 * Expects an object with a "db" array whose entries carry "dbVer" as a numeric string and
	 * "tblName". For versions "3", "5", "4" it keeps 5 and its table. On a tie the earlier entry
	 * wins because the comparison is strict. An empty array offers nothing, and the screen stays
	 * as it is.
	 */
	final void applyDatabaseList(String result) {

		JSONObject jsonObject;

		try {
			new Gson();
			jsonObject = new JSONObject(result);
			JSONArray array = jsonObject.getJSONArray("db");
			// Only the newest entry is offered, so one dialog shows or the main screen opens once.
			int newestVersion = 0;
			String newestTable = null;

			for (int i = 0; i < array.length(); i++) {
				JSONObject tempObject = array.getJSONObject(i);
				int tempVersion = Integer.parseInt(tempObject
						.getString("dbVer"));
				String tableName = tempObject.getString("tblName");
				if (newestTable == null || tempVersion > newestVersion) {
					newestVersion = tempVersion;
					newestTable = tableName;
				}
			}
			if (newestTable != null) {
				promptInstall(newestVersion, newestTable);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// The splash stops waiting and offers the retry.
			progressBar.setVisibility(View.GONE);
			retryButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Clears the first-time flag right after starting the check, so the next launch hides the
	 * language spinner and applies the saved locale.
	 */
	final void checkForUpdates() {
		new ServerCheckTask(SplashActivity.this).execute(updateUrl);
		setFirstTimeFlag(false);
	}

	/**
	 * With 2 stored and 3 offered, the dialog shows; an offer of 2 or lower finishes this screen
	 * and opens MainActivity. The yes label is on the negative button with UpdateDialogListener,
	 * and the no label is on the positive button with ExitDialogListener2.
	 */
	public void promptInstall(int newVersion, String tableName) {
		int oldVersion = getDbVersion();
		if (newVersion > oldVersion) {
			newDbVersion = newVersion;
			System.out.println("Version is gerters >>>>>>>>>>>>>" + oldVersion
					+ "<" + newVersion);

			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("Confirm");
			builder.setMessage(R.string.installDatabase);
			builder.setNegativeButton(R.string.yes, new UpdateDialogListener(
					SplashActivity.this, tableName));
			builder.setPositiveButton(R.string.no, new ExitDialogListener2(
					SplashActivity.this));
			AlertDialog alert = builder.create();
			// Keeps a dialog from being attached to an activity that is already closing.
			if (!isFinishing()) {
				alert.show();
			}
		} else {
			finish();
			Intent intent = new Intent(SplashActivity.this,
					MainActivity.class);
			startActivity(intent);
		}

	}

	/**
	 * Every preference helper uses the same private preferences file, and commit writes each
	 * change synchronously before returning.
	 */
	public void setFirstTimeFlag(Boolean b) {
		SharedPreferences prefs = getSharedPreferences(
				"com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("isFirstTime", b);
		editor.commit();
	}

	public void showToast(String tost) {
		if (tost != null) {
			Toast.makeText(SplashActivity.this, tost, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * A network that is still connecting counts as online; no active network means offline.
	 */
	public boolean isOnline(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	public void saveDbVersion(int version) {
		SharedPreferences prefs = getSharedPreferences(
				"com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putInt("dbVer", version);
		editor.commit();
	}

	public void saveLanguage(String lang) {
		SharedPreferences prefs = getSharedPreferences(
				"com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("language", lang);
		editor.commit();
	}

	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.hide();
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	/**
	 * Defaults to true, so a fresh install counts as a first launch until setFirstTimeFlag(false)
	 * runs.
	 */
	public boolean isFirstTime() {
		SharedPreferences prefs = getSharedPreferences(
				"com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
		Boolean firstTime = prefs.getBoolean("isFirstTime", true);
		return firstTime;
	}
	public String getSavedLanguage() {
		SharedPreferences prefs = getSharedPreferences(
				"com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
		String lang = prefs.getString("language", "not_set");
		return lang;
	}

	/**
	 * Defaults to 0 when no version was saved, and the rest of the screen treats 0 as having no
	 * database installed.
	 */
	public int getDbVersion() {
		SharedPreferences prefs = getSharedPreferences(
				"com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
		int version = prefs.getInt("dbVer", 0);
		return version;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = SplashActivity.this;
		// The locale is set before setContentView so the layout inflates with strings in the saved
		// language. On the first launch the device locale is used.
		if (!isFirstTime()) {
			language = getSavedLanguage();
			saveLanguage(language);
			Resources resources = context.getResources();
			DisplayMetrics dm = resources.getDisplayMetrics();
			Configuration config = resources.getConfiguration();
			config.locale = new Locale(language.toLowerCase());
			resources.updateConfiguration(config, dm);
		}
		setContentView(R.layout.activity_splash);
		getSupportActionBar().hide();
		dbHelper = new AppDatabaseHelper(SplashActivity.this);
		retryButton = (Button) findViewById(R.id.btnRetry);
		cancelButton = (Button) findViewById(R.id.btnCancel);
		languageSpinner = (Spinner) findViewById(R.id.spinner1);
		updateText = (TextView) findViewById(R.id.txtUpdate);
		updatingText = (TextView) findViewById(R.id.txtUpdating);

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		logo = (ImageView) findViewById(R.id.logo);
		infoImage = (ImageView) findViewById(R.id.imageInfo);
		retryButton.setVisibility(View.GONE);
		updateText.setVisibility(View.GONE);
		updatingText.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		
		// With a database already installed, this shows the logo and starts SplashDelayTask with
		// updateUrl.
		if(getDbVersion()>0){
			infoImage.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			logo.setVisibility(View.VISIBLE);
		new SplashDelayTask(SplashActivity.this).execute(updateUrl);
		}

		if(!isFirstTime()){
			languageSpinner.setVisibility(View.GONE);
		}
		

		// When offline, only a toast appears and no check starts. When online, a first launch
		// shows the language spinner, and a later launch with no database shows the progress text
		// and runs checkForUpdates; otherwise nothing more starts here.
		if (!isOnline(context)) {
			Toast
					.makeText(context, R.string.offline,
							Toast.LENGTH_SHORT).show();
		} else {

			if (isFirstTime()) {
				languageSpinner.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.GONE);
			} else if (getDbVersion() == 0 && !isFirstTime()) {
				languageSpinner.setVisibility(View.GONE);
				updateText.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				checkForUpdates();
			} else {
				languageSpinner.setVisibility(View.GONE);
			}
		}

		// Listeners are attached in every case, offline included, so the spinner, retry and
		// continue buttons respond whenever they are visible.
		languageSpinner
				.setOnItemSelectedListener(new LanguageSelectedListener(
						SplashActivity.this));
		retryButton.setOnClickListener(new RetryClickListener(
				SplashActivity.this));
		cancelButton
				.setOnClickListener(new ContinueClickListener(SplashActivity.this));

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			downloadDialog = new ProgressDialog(this);
			downloadDialog.setMessage(getResources().getString(
					R.string.downloading));
			downloadDialog.setIndeterminate(false);
			downloadDialog.setMax(100);
			downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			downloadDialog.setCancelable(true);
			downloadDialog.show();
			Drawable drawable = context.getResources().getDrawable(
					R.drawable.customprogressbar);
			downloadDialog.setProgressDrawable(drawable);
			dialog = downloadDialog;
			break;
		}
		return dialog;
	}

}
