/*
 * Shows one place's details in swipeable pages with matching action-bar tabs, and steps to the
 * previous or next place of the same list. onCreate reads the place, the whole list and the user's
 * position from the intent, titles the bar in the stored language, requests a banner ad and adds
 * one tab per page of DetailsPagerAdapter. Tab selection moves the pager, and page changes go to
 * PageChangeForwarder. The current place sits in a static field exposed through
 * getCurrentLocation. leftClick and rightClick move through the list with an index kept in
 * DiscoverApplication and restart this activity with the neighbouring place.
 */
package com.draleren.systems.discoverdhofar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Locale;

public class CategoryDetailsActivity extends AppCompatActivity implements ActionBar.TabListener {
	
	DetailsPagerAdapter pagerAdapter;
	ViewPager pager;
	/**
	 * The "location" extra, forwarded to search and to neighbour pages and used as the route
	 * start. It is null when the extra is missing.
	 */
	private Location userLocation;
	/**
	 * Set only when a place arrives, so it stays null otherwise, and ShareClick calls equals on
	 * it.
	 */
	String language;
	/**
	 * Holds the application context statically so that routeClick's toast has a context.
	 */
	static Context appContext;
	/**
	 * The list from the "locations" extra. leftClick and rightClick index into it and forward it
	 * unchanged.
	 */
	ArrayList locations;
	/**
	 * Static, so all instances share it and it outlives this activity. Each onCreate with extras
	 * overwrites it, with null when "locationInfo" is absent.
	 */
	static LocationClass currentLocation;
	/**
	 * Holds the neighbour index only briefly; the lasting position is DiscoverApplication's shared
	 * value.
	 */
	static int currentIndex;
	static String detailsTabTitle;
	static String mapTabTitle;
	static String galleryTabTitle;
	  public static void setCurrentLocation(LocationClass currentLoc)
	    {
	        currentLocation = currentLoc;
	    }
	  public static LocationClass getCurrentLocation()
	  {
	      return currentLocation;
	  }
	  /**
	   * Setup the action bar.
	   * @param locationName / object title
	   */
	@SuppressLint("NewApi")
	  private void setActionBarTitle(String locationName) {

		  	// Only the inflated custom view carrying the place name is shown in the bar.
		  	ActionBar actionBar = getSupportActionBar();

			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);

			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
			ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);

			LayoutInflater inflater = LayoutInflater.from(this);
			// Inflate the custom view
			View actionBarView = inflater.inflate(R.layout.actionbar, null);
			TextView cateName = (TextView) actionBarView
					.findViewById(R.id.action_title);
			cateName.setText(locationName);

			Typeface font = Typeface.createFromAsset(getAssets(),
					"fonts/jf_flat_regular.ttf");
			cateName.setTypeface(font);
			actionBar.setCustomView(actionBarView, layoutParams);
			actionBar.setDisplayOptions(18);
			
	  }	
	  
	  
	
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Tabs are added in page order, so a tab's position is also its page index.
		pager.setCurrentItem(tab.getPosition());

	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}	
	  /**
	   * Called when home button is clicked 
	   * @param view
	   */
	public void MainClick(View view){
		// CLEAR_TOP with NEW_TASK brings back an existing MainActivity in the task instead of
		// stacking a new one, and finish removes this page.
		Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
	    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
	    startActivity(mainIntent);
	    finish();
	}
	/**
	   * Called when search button is clicked 
	   * @param view
	   */
	public void searchClick(View view){
		Intent searchIntent = new Intent(getApplicationContext(), SearchableActivity.class);
		searchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		// The user's position is passed on, and it is null if this screen received none.
		searchIntent.putExtra("location", userLocation);
		startActivity(searchIntent);
		finish();
	}
	/**
	   * Called when share button is clicked 
	   * @param view
	   */
	public void ShareClick(View v) {

		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		String text;
		String title;
		i.setType("text/plain");
		// Any language other than "en" produces the Arabic text. currentLocation must be non-null
		// here, or the name lookup throws.
		if(language.equals("en")) {text=currentLocation.getNameEn() + 
				", " + currentLocation.getWillayaNameEn()
				+ ", Sultanate of Oman"
				+ System.getProperty("line.separator")
				+ "from #DiscoverDhofar app @Sample_Studio "
				+ System.getProperty("line.separator")
				+ "http://share.example/app";
		title="I am here:";
		}
		else{
			text=currentLocation.getNameAr() + "، "
					+ currentLocation.getWillayaNameAr()
					+ "، سلطنة عمان"
					+ System.getProperty("line.separator")
					+ " من تطبيق #استكشف_ظفار @Sample_Studio "
					+ System.getProperty("line.separator")
					+ "http://share.example/app";
			title="أنا هنا:";
		}
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);		
		i.putExtra(Intent.EXTRA_SUBJECT, title);
		i.putExtra(Intent.EXTRA_TEXT, text);
		// The chooser lets the user pick the receiving app and uses the shareMsg string as its
		// title.
		startActivity(Intent
				.createChooser(i, getResources().getString(R.string.shareMsg)));

	}
	/**
	   * Called when deal button is clicked 
	   * @param view
	   */
	public void DealsClick(View v) {
		Intent dealsIntent = new Intent(getApplicationContext(),
				DealsActivity.class);
		dealsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		
		startActivity(dealsIntent);
		finish();

	}
	/**
	   * Called when numbers button is clicked 
	   * @param view
	   */
	public void numbersClick(View v) {
		Intent numbers = new Intent(getApplicationContext(),
				ImportantNumActivity.class);
		numbers.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(numbers);
		finish();

	}
	/**
	   * Called when about button is clicked 
	   * @param view
	   */
	public void aboutClick(View v) {
		Intent about = new Intent(getApplicationContext(), AboutActivity.class);
		about.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(about);
		finish();

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the menu key so no options menu opens; every other key gets the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_MENU)
		      return true;
				
		return super.onKeyDown(keyCode, event);
	}	

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before any other setup so that routeClick's toast has a context even if later
		// steps fail.
		appContext=getApplicationContext();
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/jf_flat_regular.ttf");
		// Looks up the platform's own action bar title view by name. When the id or the view is
		// absent, nothing is styled.
		int systemActionBarTitleId = Resources.getSystem().getIdentifier(
				"action_bar_title", "id", "android");
		if (systemActionBarTitleId > 0) {
			TextView systemActionBarTitle = (TextView) findViewById(systemActionBarTitleId);
			if (systemActionBarTitle != null) {
				systemActionBarTitle.setTypeface(typeface);
				systemActionBarTitle.setTextColor(Color.WHITE);
			}
		}
		detailsTabTitle = this.getResources().getString(R.string.tabDetails);
		mapTabTitle = this.getResources().getString(R.string.tabMap);
		galleryTabTitle = this.getResources().getString(R.string.tabGallery);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			try {
				// A missing "locationInfo" leaves currentLocation null, so no title is set and
				// language stays null.
				currentLocation = getIntent().getParcelableExtra(
						"locationInfo");
				locations = getIntent().getParcelableArrayListExtra(
						"locations");
				if (currentLocation == null) {
					System.out.println( "my location in cat de is null");
				} else {
					this.setCurrentLocation(currentLocation);
					
					SharedPreferences prefs = getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
				     language = prefs.getString("language", "not_set");
				
					// Any language except "en", including "not_set", shows the Arabic name.
					String title = (language.equals("en")) ? currentLocation.getNameEn() : currentLocation.getNameAr();
					setActionBarTitle(title);
					
				}

				// Read even when no place arrived, so route and search still get the user's
				// position.
				userLocation = extras.getParcelable("location");
			} catch (Exception e) {
				System.out.println("Error here ..." + e.getMessage());
			}
		}
		
		// Views such as adView and pager can be found only after this call.
		setContentView(R.layout.activity_main_detail);
		

        
        pagerAdapter = new DetailsPagerAdapter(getSupportFragmentManager());
       
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
		AdView mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		ActionBar bar = getSupportActionBar();  	
    	ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#4AA047"));    	
    	bar.setBackgroundDrawable(colorDrawable);
    	// tab navigation mode
    	bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
    	bar.setDisplayShowHomeEnabled(false); 
    	try{
    
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        // Swipes go to PageChangeForwarder together with the bar, and tab taps come back through
        // onTabSelected.
        pager.setOnPageChangeListener(
		         new PageChangeForwarder(this,bar));
        
        

        // One tab per page. getItemId(i) is used as a drawable id for the icon, so an id that is
        // not a resource throws; tabs added before that stay, and the whatIs toast shows.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
        	bar.addTab(bar.newTab()
        		.setIcon(getResources().getDrawable(
        				(int) pagerAdapter.getItemId(i)))
                .setTabListener(this));
        	
        	bar.setStackedBackgroundDrawable(new ColorDrawable(Color.parseColor("#4AA047")));
        	
        }
    	}catch (Exception e) {
    		 Toast.makeText(getApplicationContext(),  R.string.whatIs , Toast.LENGTH_SHORT).show();
		}

		
	}
	
	
	
	  @Override
	    protected void onResume() {
	        super.onResume();
	        SharedPreferences prefs = getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
		    String language = prefs.getString("language", "not_set");
		    
		    	  // Only resource lookups made after this call use the stored language; text
		    	  // already set stays as it is.
		    	  if(!language.equals("not_set")){
		    	        Resources res = getApplicationContext().getResources();
		    	        DisplayMetrics dm = res.getDisplayMetrics();
		    	        Configuration conf = res.getConfiguration();
		    	        conf.locale = new Locale(language.toLowerCase());
		    	        res.updateConfiguration(conf, dm);
		    	        }
		    	
		    	
		   
	    }
	  /**
	   * Call when left button is clicked
	   * move to previous object details
	   * @param view
	   */
	  public void leftClick(View v){
		  Intent intent = new Intent(this,CategoryDetailsActivity.class);
			// The position comes from DiscoverApplication's shared value, not from this activity.
			// A shared value of 0 gives -1 and shows the end toast.
			currentIndex=DiscoverApplication.getSharedValue()-1;
			if (currentIndex>=0){
				DiscoverApplication.setSharedValue(currentIndex);
				LocationClass currentLoc=(LocationClass) locations.get(currentIndex);
				if(currentLoc!=null){
				intent.putExtra("locationInfo", currentLoc);
				}
				intent.putExtra("location", userLocation);
				intent.putParcelableArrayListExtra("locations", locations);
				// finish runs before startActivity, and overridePendingTransition sets the slide
				// animation for the switch.
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				startActivity(intent);
			} else{
				 Toast.makeText(this ,getResources().getString(R.string.end) , Toast.LENGTH_SHORT).show();
			}
	  }
	  /**
	   * Call when right button is clicked
	   * move to next object details
	   * @param view
	   */
	  public void rightClick(View v){
		  Intent intent = new Intent(this,CategoryDetailsActivity.class);
			currentIndex=DiscoverApplication.getSharedValue()+1;
			// With 5 places and a shared value of 4, currentIndex becomes 5, which is not below
			// the size, so the end toast shows.
			if (locations.size()>currentIndex){
				DiscoverApplication.setSharedValue(currentIndex);
				LocationClass currentLoc=(LocationClass) locations.get(currentIndex);
				if(currentLoc!=null){
				intent.putExtra("locationInfo", currentLoc);
				}
				intent.putExtra("location", userLocation);
				intent.putParcelableArrayListExtra("locations", locations);
				finish();
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				startActivity(intent);
			} else{
				 Toast.makeText(this ,getResources().getString(R.string.end) , Toast.LENGTH_SHORT).show();
			}
	  }
	  /**
	   * Call when route button is clicked
	   * redirect user to navigate with google maps to the desired location
	   * @param view
	   */
	  public void routeClick(View v){
		  // The URL carries start and destination coordinates as saddr and daddr. A null
		  // userLocation or currentLocation throws while it is built. If no app can open it,
		  // startActivity throws ActivityNotFoundException. Both cases show the enable-location
		  // toast.
		  try {
	        	startActivity(new Intent(

		        android.content.Intent.ACTION_VIEW,

		        Uri.parse("http://maps.google.com/maps?saddr="

		        + userLocation.getLatitude()

		        + "," + userLocation.getLongitude() + "&"

		        + "daddr=" + currentLocation.getLocation().getLatitude() + ","

		        + currentLocation.getLocation().getLongitude())));

	        	} catch (Exception e) {

	        	Toast.makeText(appContext, R.string.enable_location_pro,

	        	Toast.LENGTH_SHORT).show();

	        	}
	  }
}
