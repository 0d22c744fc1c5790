/*
 * Search screen that queries the local location database as the user types and lists the matches
 * nearest first. onCreate opens the database and takes the user's position from the intent's
 * "location" extra, or from the last known device fix when that extra is null. Each query change
 * or submit passes through performSearch to AppDatabaseHelper.searchLocations. showResults then
 * sorts the list by distance and installs a fresh adapter and click listener. onDestroy closes the
 * database, and onResume reapplies a saved language.
 */
package com.draleren.systems.discoverdhofar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class SearchableActivity extends Activity implements
		SearchView.OnCloseListener, SearchView.OnQueryTextListener {

	private SearchView searchView;
	private ListView listView;
	private ImageView infoImage;
	int screenWidth;
	int screenHeight;
	CategoryListAdapter adapter = null;
	AppDatabaseHelper dbHelper;
	ArrayList locationList;
	/**
	 * Stays null when the intent had no extras; results are then shown in the order
	 * searchLocations returned them.
	 */
	Location userLocation;
	private Location lastLocation;

	/**
	 * Returns the cached fix of the best enabled provider that meets fine accuracy and also keeps
	 * it in lastLocation. Returns null when no such provider is enabled or it has no fix yet; no
	 * new fix is requested.
	 */
	private Location findLastLocation() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		String provider = locationManager.getBestProvider(criteria, true);
		if (provider == null) {
			return null;
		} else {
			lastLocation = locationManager.getLastKnownLocation(provider);
			if (lastLocation == null) {
				return null;
			}
		}
		return lastLocation;
	}
	/**
	 * A null result from searchLocations leaves the previous results on screen, and the info image
	 * is hidden either way.
	 */
	private void performSearch(String queryString) {
		infoImage.setVisibility(View.GONE);
		if (queryString == null) {
			queryString = "@@@@";
		}
		locationList = dbHelper.searchLocations(queryString.toString());
		if (locationList == null) {
			System.out.println("location List is null");
			return;
		} else {
			showResults(locationList);
		}
	}

	

	/**
	 * Decodes an asset image by name and falls back to the asset "0.jpg" when the named file
	 * cannot be opened. If the fallback also fails, its IOException reaches the caller.
	 */
	Bitmap loadBitmap(String fileName) throws IOException {
		System.out.println(fileName);
		Bitmap bitmap;
		AssetManager assetManager = getAssets();
		InputStream inputStream = null;
		try {
			inputStream = assetManager.open(fileName);
		} catch (IOException e) {
			inputStream = assetManager.open("0.jpg");
			e.printStackTrace();
		}

		bitmap = BitmapFactory.decodeStream(inputStream);
		return bitmap;
	}

	/**
	 * Sets each item's distance from userLocation in kilometres, then sorts the list in place by
	 * LocationClass's own ordering. Any exception, such as a null userLocation with a non-empty
	 * list, is printed and leaves the list in its previous order.
	 */
	private void sortByDistance(ArrayList data) {
		try {
			try {
				float output[] = new float[1];
				for (int i = 0; i < data.size(); i++) {
					double location1Latitude = ((LocationClass) data.get(i))
							.getLocation().getLatitude();
					double location1Longitude = ((LocationClass) data.get(i))
							.getLocation().getLongitude();
					double location2Latitude = this.userLocation.getLatitude();
					double location2Longitude = this.userLocation
							.getLongitude();
					// distanceBetween writes metres into output[0], so 2500 m is stored as 2.5.
					Location.distanceBetween(location1Latitude,
							location1Longitude, location2Latitude,
							location2Longitude, output);
					((LocationClass) data.get(i)).setDistance(output[0] / 1000);
				}
				Collections.sort(data);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} finally {

		}
	}

	/**
	 * Each call builds a new adapter and a new SearchResultClickListener over the same list, so a
	 * tap indexes the list that is currently shown.
	 */
	public void showResults(ArrayList data) {
		sortByDistance(data);
		adapter = new CategoryListAdapter(this, this,
				R.layout.activity_map, data);
		try {
			listView.setAdapter(adapter);
		} catch (Exception ex) {

		}
		listView.setTextFilterEnabled(true);

		// SetupClickListener
		listView.setOnItemClickListener(new SearchResultClickListener(this,
				data));
	}

	@Override
	public boolean onClose() {
		// Clearing the search runs an empty query and brings back the info image. Returning false
		// keeps the SearchView's own close handling.
		performSearch("");
		infoImage.setVisibility(View.VISIBLE);
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_searchable);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;
		infoImage = (ImageView) findViewById(R.id.imageInfo);
		searchView = (SearchView) findViewById(R.id.searchview);
		searchView.setIconifiedByDefault(false);
		searchView.setOnQueryTextListener(this);
		searchView.setOnCloseListener(this);

		listView = (ListView) findViewById(R.id.listv);
		dbHelper = new AppDatabaseHelper(this);
		dbHelper.openDatabase();
		Bundle mBun = getIntent().getExtras();
		if (mBun != null) {
			try {
				userLocation = mBun.getParcelable("location");
				if (userLocation == null) {
					System.out.println("location is null");
					userLocation = findLastLocation();
				}
			} catch (Exception e) {
				System.out.println("Error here ..." + e.getMessage());
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dbHelper != null) {
			dbHelper.close();
		}
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// The typed text is sent with "*" appended on every keystroke, so "sal" becomes "sal*".
		// Returning false leaves the SearchView's default handling in place.
		performSearch(newText + "*");
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		performSearch(query + "*");
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences prefs = getSharedPreferences(
				"com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
		String lang = prefs.getString("language", "not_set");
		if (!lang.equals("not_set")) {
			Context context = getApplicationContext();
			Resources resources = context.getResources();
			DisplayMetrics dm = resources.getDisplayMetrics();
			Configuration config = resources.getConfiguration();
			config.locale = new Locale(lang.toLowerCase());
			resources.updateConfiguration(config, dm);
		}
	}
}
