/*
 * Runs the home screen. onCreate applies the saved language, checks GPS and may offer the location
 * settings, asks for a location fix, fills the day, date and weather header, and sets up the
 * category pager. In parallel, it checks for database updates: checkForUpdates starts a
 * ServerRequestTask, parseDbList picks the newest version from an update list, and
 * showUpdatePrompt compares that version with the stored "dbVer". When the server version is
 * newer, it records it in newVersion, and parseLocations later saves the parsed places through
 * AppDatabaseHelper and stores that version. Because of this, the prompt must run before the
 * parse. Settings live in one named preferences file under the keys language, dbVer, isFirstTime,
 * NeverShow and isDestroy.
 */
package com.draleren.systems.discoverdhofar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements
		View.OnClickListener {
	/**
	 * Server endpoints for the background requests; checkForUpdates sends updateUrl.
	 */
	public String updateUrl = "http://data.example/DiscoverDhofar/update.php";
	public String locationUrl = "http://data.example/DiscoverDhofar/location.php";
	Context context;
	/**
	 * The handler keeps a reference to this activity so that work on other threads can post back
	 * to the UI thread.
	 */
	public Handler handler = new MainHandler(this);
	ViewPager pager;
	boolean firstRunMain = true;
	TextView tempView;
	TextView dateView;
	TextView dayView;
	String dayName = "default";
	ImageView weatherImage;
	AppDatabaseHelper dbHelper;
	/**
	 * Set only by showUpdatePrompt when the server version is newer, and written to preferences by
	 * parseLocations; it stays 0 while no prompt has been shown.
	 */
	int newVersion;
	Intent categoryIntent;
	Thread downloadThread;
	/**
	 * Stays null until a location is stored here; it is passed as-is to the category and search
	 * screens, so they can receive null.
	 */
	Location lastLocation = null;
	ImageButton languageButton;
	ProgressDialog downloadDialog;
	protected CheckBox neverShowCheckBox;
	ProgressDialog loadingDialog;
	String defaultLanguage = "ar";
	String language = "ar";
	static String SALALAH_URL = "http://data.example/DiscoverDhofar/salalahdb";

	@Override
	public void onClick(View v) {

	}

	/**
	 * categoryIntent must already exist; imageClick creates a fresh one right before calling this
	 * method.
	 */
	private void openCategory(int categoryId, Location location) {
		categoryIntent.putExtra("category", categoryId);
		categoryIntent.putExtra("location", location);
		startActivity(categoryIntent);
	}

	/**
	 * Walks a Jackson token stream that must start with an array of flat objects. Each field name
	 * is followed by advancing to its value, and only the listed names are copied, so unknown
	 * scalar fields are skipped. Values are read as text, so both 7 and "7" work for numbers; text
	 * that is not a number throws NumberFormatException rather than IOException. For example,
	 * {"locID":"7","lat":"17.0"} gives locId 7 and latitude 17.0.
	 */
	final void parseLocations(String locationJson) throws IOException {
		ArrayList<LocationClass> allLocations = new ArrayList<LocationClass>();
		JsonParser jp = new JsonFactory()
				.createParser(locationJson);
		JsonToken token = jp.nextToken();
		LocationClass locationItem = null;
		if (token == JsonToken.START_ARRAY) {

			// For an empty array, the first token read here is END_ARRAY, so the loop ends and an
			// empty list is saved while the version is still stored.
			while (token != JsonToken.END_ARRAY) {
				token = jp.nextToken();
				if (token == JsonToken.START_OBJECT) {
					locationItem = new LocationClass();
					// Reads tokens until the object closes; a new LocationClass is made per
					// object, so fields missing from one object keep their defaults.
					while (token != JsonToken.END_OBJECT) {

						token = jp.nextToken();
						if (token == JsonToken.FIELD_NAME) {
							String fieldName = jp.currentName();
							// Moves from the field name to its value before getText is read.
							token = jp.nextToken();
							if (fieldName.compareTo("locID") == 0) {
								Log.d("", "locID=" + jp.getText());
								locationItem.setLocId(Integer.parseInt(jp
										.getText()));

							} else if (fieldName.compareTo("nameAr") == 0) {
								Log.d("", "nameAr=" + jp.getText());
								locationItem.setNameAr(jp.getText());

							}else if (fieldName.compareTo("nameEn") == 0) {
								Log.d("", "nameEn=" + jp.getText());
								locationItem.setNameEn(jp.getText());

							} else if (fieldName.compareTo("descriptionAr") == 0) {
								Log.d("", "descriptionAr=" + jp.getText());
								locationItem.setDescriptionAr(jp.getText());

							}else if (fieldName.compareTo("descriptionEn") == 0) {
								Log.d("", "descriptionEn=" + jp.getText());
								locationItem.setDescriptionEn(jp.getText());

							} else if (fieldName.compareTo("lat") == 0) {
								Log.d("", "lat" + jp.getText());
								locationItem.setLatitude(Double.parseDouble(jp
										.getText()));

							} else if (fieldName.compareTo("lon") == 0) {
								Log.d("", "lon=" + jp.getText());
								locationItem.setLongitude(Double.parseDouble(jp
										.getText()));
							} else if (fieldName.compareTo("website") == 0) {
								Log.d("", "website=" + jp.getText());
								locationItem.setWebsite(jp.getText());
							} else if (fieldName.compareTo("noteAr") == 0) {
								Log.d("", "note=" + jp.getText());
								locationItem.setNoteAr(jp.getText());
							}else if (fieldName.compareTo("noteEn") == 0) {
								Log.d("", "note=" + jp.getText());
								locationItem.setNoteEn(jp.getText());
							} else if (fieldName.compareTo("addressAr") == 0) {
								Log.d("", "address=" + jp.getText());
								locationItem.setAddressAr(jp.getText());
							}else if (fieldName.compareTo("addressEn") == 0) {
								Log.d("", "address=" + jp.getText());
								locationItem.setAddressEn(jp.getText());
							}
							else if (fieldName.compareTo("willayaID") == 0) {
								Log.d("", "willayaID=" + jp.getText());
								locationItem.setWillayaId(Integer.parseInt(jp
										.getText()));
							} else if (fieldName.compareTo("categoryID") == 0) {
								Log.d("", "categoryID=" + jp.getText());
								locationItem.setCategoryId(Integer.parseInt(jp
										.getText()));
							} else if (fieldName.compareTo("thumbnail") == 0) {
								Log.d("", "thumbnail=" + jp.getText());
								locationItem.setThumbnail(Integer.parseInt(jp
										.getText()));
							}
						}
					}

					// Added only after the closing brace, so each object produces exactly one
					// entry.
					allLocations.add(locationItem);
				}
			}

		} else {
			// An error answer is no list: nothing is saved and the version stays, so the update
			// is offered again.
			throw new IOException("No location list: " + locationJson);
		}

		System.out.println("Size" + allLocations.size());
		// Places are saved before the version is stored, so if saving throws, the old version
		// remains and the update is offered again.
		dbHelper.saveLocations(allLocations);
		saveDbVersion(newVersion);
		System.out.println("Updated");

	}

	/**
	 * Expects {"db":[{"dbVer":"3","tblName":"..."},...]}. The first entry is always taken, and
	 * later ones replace it only when their version is strictly higher. For versions 2, 5, 5, the
	 * first 5 wins. An empty array shows no prompt. A JSON error is printed and dropped, but a
	 * non-numeric dbVer throws NumberFormatException from parseInt, which this catch does not
	 * handle.
	 */
	final void parseDbList(String dbListJson) {
		try {
			new Gson();
			JSONObject jObject = new JSONObject(dbListJson);
			JSONArray aArray = jObject.getJSONArray("db");
			// Only the newest entry is offered, so one prompt shows.
			int newestVersion = 0;
			String newestTable = null;
			for (int i = 0; i < aArray.length(); i++) {
				JSONObject ob = aArray.getJSONObject(i);
				int version = Integer.parseInt(ob.getString("dbVer"));
				String tableName = ob.getString("tblName");
				if (newestTable == null || version > newestVersion) {
					newestVersion = version;
					newestTable = tableName;
				}
			}
			if (newestTable != null) {
				this.showUpdatePrompt(newestVersion, newestTable);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The first-run flag is cleared as soon as the request starts, whatever the request later
	 * returns.
	 */
	private void checkForUpdates() {
		new ServerRequestTask(this).execute(new String[] { this.updateUrl });
		setFirstTime(false);
	}

	/**
	 * Read in onCreate, where true stops the location-settings dialog from being shown again.
	 */
	final void setNeverShow() {
		SharedPreferences prefs = this.getSharedPreferences(
				"com.draleren.systems.discoverdhofar_preferences",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("NeverShow", true);
		editor.commit();
	}

	public void DealsClick(View view) {
        startActivity(new Intent(this,DealsActivity.class));
    }

	/**
	 * The view's tag must hold the language code as a String. It is saved, applied to the
	 * resources, and then the activity restarts so the layout is inflated again with the new
	 * strings.
	 */
	public void LangClick(View view) {
		language = (String) view.getTag();
		System.out.println(language);
		saveLanguage(language);
		Context context = this;
		Resources res = context.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		android.content.res.Configuration conf = res.getConfiguration();
		conf.locale = new Locale(language.toLowerCase());
		res.updateConfiguration(conf, dm);
		finish();
		startActivity(new Intent(this, MainActivity.class));

	}


	/**
	 * Compares with the stored version, which defaults to 0. With 3 stored, a server version of 4
	 * opens the dialog and sets newVersion to 4, while 3 does nothing. The dialog is built on the
	 * context field that onCreate assigns, so this must run after onCreate.
	 */
	public void showUpdatePrompt(int version, String tableName) {
		int oldVersion = this.getDbVersion();
		// Only prompt if the server version is newer than the stored one
		if (version > oldVersion) {
			newVersion = version;
			System.out.println("Version is gerters >>>>>>>>>>>>>" + oldVersion
					+ "<" + version);
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("Confirm");
			builder.setMessage(R.string.progress_dialog_title_download_database);
			// The button labelled yes starts the download of the given table, and the one labelled
			// no goes to ExitDialogListener.
			builder.setNegativeButton(R.string.yes,
					new DownloadConfirmListener(this, tableName));
			builder.setPositiveButton(R.string.no, new ExitDialogListener(this));
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	public void setFirstTime(Boolean isFirst) {
		SharedPreferences prefs = this.getSharedPreferences(
				"com.draleren.systems.discoverdhofar_preferences",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("isFirstTime", isFirst);
		editor.commit();
	}

	/**
	 * Returns true when the key was never written, so a fresh install counts as a first run.
	 */
	public boolean isFirstTime() {
		SharedPreferences prefs = this.getSharedPreferences(
				"com.draleren.systems.discoverdhofar_preferences",
				Context.MODE_PRIVATE);
		boolean isFirst = prefs.getBoolean("isFirstTime", true);
		return isFirst;
	}

	public void saveLanguage(String language) {
		SharedPreferences prefs = this.getSharedPreferences(
				"com.draleren.systems.discoverdhofar_preferences",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("language", language);
		editor.commit();
	}

	public void aboutAppClick(View view) {
        startActivity(new Intent(this,AboutAppActivity.class));
    }

	public void aboutClick(View view) {
        startActivity(new Intent(this,AboutActivity.class));
    }

	/**
	 * commit writes synchronously, so getDbVersion sees the new value right after this returns.
	 */
	public void saveDbVersion(int version) {
		SharedPreferences prefs = this.getSharedPreferences(
				"com.draleren.systems.discoverdhofar_preferences",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("dbVer", version);
		editor.commit();
	}

	/**
	 * A null text is ignored instead of being handed to Toast.
	 */
	public void showToast(String text) {
		if (text != null) {
			Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	/**
	 * Routes clicks by view id to the matching handler. Ids that are not listed do nothing, and
	 * any exception a handler throws is swallowed here.
	 */
	public void btnMove(View view) {
		int i = view.getId();
		try {
			System.out.println("in in :" + i);
			if (i == R.id.btnLanguage) {
				LangClick(view);
				return;
			} else if (i == R.id.numbersButton) {
				numbersClick(view);
				return;
			} else if (i == R.id.about) {
				aboutAppClick(view);
				return;
			} else if (i == R.id.infoButton) {
				aboutClick(view);
				return;
			} else if (i == R.id.shoppingButton) {
				DealsClick(view);
				return;
			} else if (i == R.id.searchButton) {
				searchClick(view);
				return;
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * Setting the field to null makes a second call do nothing.
	 */
	public void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.hide();
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * The tag must be a String of digits, or parseInt throws. A new Intent is made on each click
	 * so extras from an earlier category do not carry over.
	 */
	public void imageClick(View view) {
		// The view's tag holds the category id
		int categoryId = Integer.parseInt((String) view.getTag());
		categoryIntent = new Intent(this, CategoryActivity.class);
		openCategory(categoryId, lastLocation);
	}

	/**
	 * Returns 0 when no version was saved, so any server version of 1 or more counts as newer.
	 */
	public int getDbVersion() {
		SharedPreferences prefs = this.getSharedPreferences(
				"com.draleren.systems.discoverdhofar_preferences",
				Context.MODE_PRIVATE);
		int version = prefs.getInt("dbVer", 0);
		return version;
	}

	/**
	 * The layout is inflated with a null parent because the dialog supplies its own container. The
	 * checkbox is kept in neverShowCheckBox so it can be reached outside this method.
	 */
	public Dialog createLocationDialog() {
		LayoutInflater inflater = getLayoutInflater();
		// Inflate and set the layout for the dialog
		// Pass null as the parent view because its going in the dialog layout
		final View dialogView = inflater
				.inflate(R.layout.never_show, null);
		neverShowCheckBox = (CheckBox) dialogView
				.findViewById(R.id.checkbox);
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(dialogView)
				.setTitle(R.string.location_settings_title)
				.setMessage(R.string.location_instructions)
				.setPositiveButton(R.string.location_settings,
						new LocationSettingsListener(this))
				.setNegativeButton(R.string.location_skip,
						new DontAskAgainListener(this));

		return builder.create();
	}

	public void numbersClick(View view) {
        startActivity(new Intent(this,ImportantNumActivity.class));
    }

	@Override
	public void onBackPressed() {
		// The activity is finished before the default back handling runs.
		this.finish();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		SharedPreferences prefs = this.getSharedPreferences(
				"com.draleren.systems.discoverdhofar_preferences",
				Context.MODE_PRIVATE);
		// The language is applied before setContentView further down, so the layout inflates with
		// strings in the saved locale.
		String language = prefs.getString("language", "not_set");
		boolean isDestroy=prefs.getBoolean("isDestroy", false);
		// A stored isDestroy flag shows a fixed message and finishes the activity.
		if(isDestroy)
		{
			Toast.makeText(context, "تم إغلاق التطبيق .. الرجاء التواصل مع مطور التطبيق", Toast.LENGTH_LONG).show();
			finish();
		}
		if (!language.equals("not_set")) {
			Resources res = context.getResources();
			DisplayMetrics dm = res.getDisplayMetrics();
			android.content.res.Configuration conf = res.getConfiguration();
			conf.locale = new Locale(language.toLowerCase());
			res.updateConfiguration(conf, dm);
		}
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// FIRSTRUNMAIN lives in the default preferences, a different file from the named one used
		// for the other keys.
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(this);
		firstRunMain = pref.getBoolean("FIRSTRUNMAIN", true);
		setContentView(R.layout.activity_main);
		RelativeLayout.LayoutParams lp = null;
		lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// Converts the margins to pixels. At density 1.5, 12 becomes 18 px, and 70 dp becomes 105
		// px through applyDimension.
		int textMargin = Float.valueOf(
				12 * getResources().getDisplayMetrics().density).intValue();
		int bottomMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 70, getResources()
						.getDisplayMetrics());
		lp.setMargins(textMargin, textMargin, textMargin, bottomMargin);
		// Check if it's first running
		if (firstRunMain) {
			if (language.equals("ar")) {
			}
			SharedPreferences.Editor editor = pref.edit();
			// Don't run again
			editor.putBoolean("FIRSTRUNMAIN", false);
			editor.commit();
		}
		// Runs on every onCreate, including the restart that LangClick triggers.
		checkForUpdates();
		dbHelper = new AppDatabaseHelper(this);
		languageButton = (ImageButton) findViewById(R.id.btnLanguage);
		boolean locationManagerEnabled = false;
		final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// A failure from isProviderEnabled is logged and treated as GPS being off.
		try {
			locationManagerEnabled = manager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
			Log.e("Category", ex.getMessage());
		}

		try {
			// The settings dialog appears only when GPS is off and the user has not ticked
			// NeverShow.
			if (!locationManagerEnabled) {
				boolean neverShow = prefs.getBoolean("NeverShow", false);
				if (!neverShow) {
					AlertDialog alert = (AlertDialog) createLocationDialog();
					alert.show();
				}
			}
		} catch (Exception ex) {

		}

		try {
			// Create a new location listener
			MainLocationListener locListener = new MainLocationListener(this);
			// Create a new LocationFinder to look for location
			LocationFinder locationFinder = new LocationFinder();

			// Check if we have a location
			boolean requested = locationFinder.requestLocation(this, locListener);
			// When requestLocation returns false, the user is asked to enable location.
			if (!requested) {
				downloadDialog.dismiss();
				Toast.makeText(this, R.string.enable_location_pro, Toast.LENGTH_LONG).show();
			}
		} catch (Exception ex) {
			Toast.makeText(this, R.string.enable_location_pro, Toast.LENGTH_LONG).show();
		}

		AssetManager assets = this.getAssets();
		InputStream open;
		Bitmap bMap;
		try {
			open = assets.open("01d.png");
			bMap = BitmapFactory.decodeStream(open);
			open.close();
			weatherImage = (ImageView) findViewById(R.id.imageWeather);
			weatherImage.setImageBitmap(bMap); // this loads the desired image
			dayView = (TextView) findViewById(R.id.txtDay);
			tempView = (TextView) findViewById(R.id.txtTemp);
			dateView = (TextView) findViewById(R.id.txtDate);
			weatherImage.setVisibility(View.INVISIBLE);
			Calendar calInstance = Calendar.getInstance();
			// Calendar numbers the days with Sunday as 1 through Saturday as 7, so 4 gives the
			// Wednesday string.
			int day = calInstance.get(Calendar.DAY_OF_WEEK);
			if (2 == day) {
				dayName = getResources().getString(R.string.mon);
			} else if (3 == day) {
				dayName = getResources().getString(R.string.tue);
			} else if (4 == day) {
				dayName = getResources().getString(R.string.wed);
			} else if (5 == day) {
				dayName = getResources().getString(R.string.thu);
			} else if (6 == day) {
				dayName = getResources().getString(R.string.fri);
			} else if (7 == day) {
				dayName = getResources().getString(R.string.sat);
			} else if (1 == day) {
				dayName = getResources().getString(R.string.sun);
			}
			Typeface tf = Typeface.createFromAsset(getAssets(),
					"fonts/jf_flat_regular.ttf");
			dayView.setTypeface(tf);
			dayView.setText(dayName);

			// The English locale keeps the digits Western whatever the app language is; the
			// pattern is day, month and then four-digit year.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
					new Locale("en"));
			String mmDdYyyy = sdf.format(calInstance.getTime());
			dateView.setTypeface(tf);
			dateView.setText(mmDdYyyy);
			// The weather lookup runs in the background; a failure anywhere in this block is
			// swallowed, which leaves the header partly filled.
			WeatherLoadTask weatherLoadTask = new WeatherLoadTask(this);
			weatherLoadTask.execute(new String[] { "Salalah, OM" });
		} catch (Exception e) {

		}

		LinearLayout llHeader = (LinearLayout) findViewById(R.id.footer);
		// Load the animation
		Animation slideUpIn = AnimationUtils.loadAnimation(this,
				R.anim.slide_up_in);
		llHeader.startAnimation(slideUpIn);

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 0 builds a dialog, a horizontal download bar with a maximum of 100; any other id
		// returns null.
		switch (id) {
		case 0: // Download progress dialog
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
			return downloadDialog;
		default:
			break;
		}
		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		/*
		 * Disable menu button
		 */
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Reapplies the saved locale each time the activity comes back, using the context field set in
	 * onCreate.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Get the user language to set the app language
		SharedPreferences prefs = this.getSharedPreferences(
				"com.draleren.systems.discoverdhofar_preferences",
				Context.MODE_PRIVATE);
		String language = prefs.getString("language", "not_set");
		if (!language.equals("not_set")) {
			Resources res = context.getResources();
			DisplayMetrics dm = res.getDisplayMetrics();
			android.content.res.Configuration conf = res.getConfiguration();
			conf.locale = new Locale(language.toLowerCase());
			res.updateConfiguration(conf, dm);
		}
	}

	/**
	 * The last location is passed as-is, so the search screen may get null.
	 */
	public void searchClick(View view) {
		Intent intent = new Intent(this, SearchableActivity.class);
		intent.putExtra("location", lastLocation);
		startActivity(intent);
	}

}
