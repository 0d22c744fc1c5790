/*
 * Shows the places of one category as a list in a sliding panel over a Google map. onCreate adds a
 * MapFragment, reads the category and an optional user location from the intent extras, and loads
 * that category's places from AppDatabaseHelper. It sorts the places by distance and passes them
 * to showLocations. showLocations fills the list, copies each place's coordinates into latLngs and
 * calls updateMap, which requests the map asynchronously; onMapReady then adds one marker for each
 * entry already in latLngs, titled in the stored language. The panel callbacks zoom the map and
 * switch the list's header space, and onCreate and onResume both apply the stored language to the
 * resources.
 */
package com.draleren.systems.discoverdhofar;

import android.annotation.SuppressLint;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CategoryActivity extends AppCompatActivity implements View.OnClickListener,
		OnMapReadyCallback, PanelSlideListener {
	
	String language = null;
	CategoryAdapter listAdapter = null;
	int category;
	/**
	 * Holds the category's places as LocationClass items in a raw list, so every read casts.
	 * onCreate replaces it with the database result, and sortByDistance reorders it in place.
	 */
	ArrayList locations;
	AppDatabaseHelper dataProvider;
	private MapFragment mapFragment;
	private GoogleMap googleMap;
	Context context;
	/**
	 * Filled in onMapReady, one marker per entry of latLngs and in the same order.
	 */
	List<Marker> markers = new ArrayList<Marker>();
	/**
	 * Appended to by showLocations in list order, so index i matches locations.get(i); onMapReady
	 * relies on that match for marker titles. Nothing in this class clears it, so each call to
	 * showLocations appends another full set.
	 */
	ArrayList<LatLng> latLngs = new ArrayList<LatLng>();
	private SlidingUpPanelLayout slidingLayout;
	private ListView listView;
	private View transparentView, spaceView, headerView;
	
	/**
	 * Set by buildCameraUpdate and by findLastLocation.
	 */
	private Location currentLocation;
	/**
	 * Reference point for sortByDistance. It is the "location" extra, or the last known fix when
	 * that extra is absent, and it can be null.
	 */
	Location fallbackLocation;
	
	
	/**
	 * Display size in pixels, read once in onCreate from the default display's metrics.
	 */
	int screenWidth;
	int screenHeight;
    
	/**
	 * Load a bitmap from the assets by its path, falling back to "0.png"
	 * when the path cannot be opened.
	 * @param imagePath - path to the bitmap in assets dir 
	 * @return bitmap loaded from asset
	 * @throws IOException
	 */
	Bitmap loadAssetBitmap(String imagePath) throws IOException {
	    // The requested path is opened first. Only if that throws is 0.png opened, and a failure
	    // there propagates as the declared IOException.
	    AssetManager am = getAssets();
	    InputStream is = null;
	    
			try {
				is = am.open(imagePath);
			} catch (IOException e) {
				is = am.open("0.png");
				e.printStackTrace();
			}
	    
	    // BitmapFactory.decodeStream returns null when the data cannot be decoded, so callers can
	    // receive null.
	    Bitmap bitmap = BitmapFactory.decodeStream(is);
	    return bitmap;
	}
	
	/**
	 * Setup the action bar for the category.
	 * @param title / category title
	 * @param drawable / category icon 
	 */
	@SuppressLint("NewApi")
	private void setupActionBar(String title, int drawable) {
		// Hides the standard title, home and logo so that only the inflated custom view fills the
		// bar.
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.actionbar_normal, null);

		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.action_title);
		ImageView image = (ImageView) mCustomView
				.findViewById(R.id.iconCategory);
		
		// getDrawable throws Resources.NotFoundException for an id that is not a resource, such as
		// the default 0 that onCreate gets from getResourceId. The bar is then built without an
		// icon.
		try {
			image.setImageDrawable(getResources().getDrawable(drawable));
		}catch (Exception e) {	
			System.out.println("image:"+drawable);
		}

		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4AA047")));
		mTitleTextView.setText(title);
		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/jf_flat_regular.ttf");
		mTitleTextView.setTypeface(font);
		actionBar.setCustomView(mCustomView, layoutParams);

	}
	
	/**
	 * Sort locations in the list based on their distance from user's location.
	 * @param locations
	 */
	private void sortByDistance(ArrayList locations){ 			
		// Distances are measured from fallbackLocation. If it is null, the first item throws, and
		// the catch leaves the list in its current order. An empty list skips the loop and sorts
		// nothing.
		try{    						
			for(int i=0;i<locations.size();i++){
				double x1 = ((LocationClass) locations.get(i)).getLocation().getLatitude();
				double y1 = ((LocationClass) locations.get(i)).getLocation().getLongitude();	
				double x2 = fallbackLocation.getLatitude();
				double y2 = fallbackLocation.getLongitude();					
				  float[] dist=new float[1];	
				  // distanceBetween writes metres into dist[0]. Dividing by 1000 stores
				  // kilometres, so 25300 m becomes 25.3.
				  Location.distanceBetween(x1,y1, x2, y2,dist );									
				  ((LocationClass) locations.get(i)).setDistance(dist[0]/1000);					                      					
				}
				// The order comes from LocationClass's natural ordering (its compareTo), applied
				// in place to the list that showLocations later displays.
				Collections.sort(locations);
					
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * update google map with new locations and markers
	 */
	private void updateMap() {
		// While no map has been delivered, the fragment is looked up and getMapAsync registers
		// this activity. The map arrives later through onMapReady, so on a first call the block
		// below is skipped.
		if (googleMap == null) {
		
			try {

				// The lookup uses the same container id that onCreate passed when it added the
				// MapFragment. If the fragment is not found, the null result makes getMapAsync
				// throw, and control goes to the catch.
				mapFragment = (MapFragment) getFragmentManager()
						.findFragmentById(R.id.mapContainerLayout);
				
				mapFragment.getMapAsync(this);

			} catch (Exception exception) {
				Log.i("Error", exception.getLocalizedMessage());
			}

		}
		if (googleMap != null) {
			// setMyLocationEnabled throws a SecurityException when location permission is missing;
			// the guarded callers then fall back to the default camera.
			googleMap.setMyLocationEnabled(true);

			googleMap.getUiSettings().b(false);
			googleMap.getUiSettings().a(false);
			googleMap.getUiSettings().c(false);
			// A null update means no enabled provider matched, and the camera stays where it is.
			CameraUpdate update = buildCameraUpdate();
			if (update!=null) googleMap.moveCamera(update);
		}
		System.out.println("Size "+latLngs.size());

	}
	/**
	 * Build the camera update centred on the default map position.
	 * @return update, or null when no location provider is available
	 */
	private CameraUpdate buildCameraUpdate() {
		
		CameraUpdate update=null;
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        
        
        // With enabledOnly set to true, getBestProvider returns null when no matching provider is
        // enabled. That is the only case that returns null.
        String bestProvider = locationManager.getBestProvider(criteria, true);
        if (bestProvider == null) {
            return null;
        }
        // The first place is only copied to get a Location object. Its coordinates are then
        // overwritten with the fixed default centre, so the camera never depends on the user's
        // position. An empty locations list throws IndexOutOfBoundsException here.
        Location location = new Location(((LocationClass) locations.get(0)).getLocation());
    	location.setLatitude(17.025039);
		location.setLongitude(54.111750);
		currentLocation=location; 
		
	
		     if (location != null) {
		            LatLng latLng;
		            latLng = new LatLng(location.getLatitude(),
		                    location.getLongitude());
		            CameraPosition cameraPosition =
		                    CameraPosition.fromLatLngZoom(latLng, 8.5f);
		            update = CameraUpdateFactory.newCameraPosition(cameraPosition);
		        }else {
		        	try{
		        		fallbackLocation.setLatitude(17.025039);
		    			fallbackLocation.setLongitude(54.111750);
					googleMap.moveCamera(CameraUpdateFactory
							.newCameraPosition(CameraPosition
									.fromLatLngZoom(new LatLng(
											(fallbackLocation
													.getLatitude()),
											(fallbackLocation
													.getLongitude())),
											14)));
					 CameraPosition cameraPosition =
			                    CameraPosition.fromLatLngZoom(new LatLng(
										(fallbackLocation
												.getLatitude()),
										(fallbackLocation
												.getLongitude())),
										14);
					 update = CameraUpdateFactory.newCameraPosition(cameraPosition);
		        	} catch (Exception ex){
    					
    				}
		        }
	       
	          
	        return update;
	}
	
	/**
	 * Return the last know location
	 * @return lastLocation
	 */
	private Location findLastLocation() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        
        
        // Same provider check as buildCameraUpdate: with no enabled provider, null is returned and
        // the list keeps database order.
        String bestProvider = locationManager.getBestProvider(criteria, true);
        if (bestProvider == null) {
            return null;
        }
        
        // getLastKnownLocation returns a cached fix, which is null when the provider has none.
        // Without location permission it throws SecurityException, which reaches onCreate's catch
        // before showLocations runs.
        Location location =  locationManager.getLastKnownLocation(bestProvider);
        currentLocation = location;
		if (location == null) {
    		location=null;
    	}
        return location;
	}
	/**
	 * Show the header space of the list and hide the transparent view.
	 */
	private void showHeaderSpace() {
		spaceView.setVisibility(View.VISIBLE);
		transparentView.setVisibility(View.GONE);
	}
	/**
	 * Hide the header space of the list and the transparent view.
	 */
	private void hideHeaderSpace() {
		spaceView.setVisibility(View.GONE);
		// INVISIBLE keeps the transparent view's space in the layout, unlike the GONE used for the
		// spacer.
		transparentView.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Called while the sliding panel moves.
	 */
	@Override
	public void onPanelSlide(View panel, float slideOffset) {
	
	}
	/**
	 * Callback for async map initialization.
	 * Map initialized and ready to interact
	 */
	@Override
	public void onMapReady(GoogleMap map) {
		// if you got here googleMap will be initiated
		googleMap = map;
		// default map centre; the user's location in fallbackLocation stays as it is
		LatLng centre = new LatLng(17.025039, 54.111750);
		
		
		
		// Titles are picked by index, so locations must have the same order as latLngs.
		// showLocations builds latLngs from the same list after sortByDistance has reordered it.
		for (int i = 0; i < latLngs.size(); i++) {
			 LatLng marker = latLngs.get(i);
			 // The info window adapter and click listener are replaced on every pass, so only the
			 // last pair stays set. With an empty list, neither is set.
			 googleMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(getLayoutInflater(), context));
			 googleMap.setOnInfoWindowClickListener(new MarkerClickListener(this));
			 SharedPreferences prefs = getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
			    String language = prefs.getString("language", "not_set");
		        // Any language other than "en", including "not_set", gives the Arabic name.
		        if(language.equals("en")){
		         Marker markerView = googleMap.addMarker(new MarkerOptions().position(marker).title(((LocationClass) locations.get(i)).getNameEn()));
		         markers.add(markerView);}
		         else {
		        	 Marker markerView = googleMap.addMarker(new MarkerOptions().position(marker).title(((LocationClass) locations.get(i)).getNameAr()));
			         markers.add(markerView);
		         }
		     
		}
		// After the markers, the camera goes to the fixed centre at zoom 14, whatever the places
		// or the user's position.
		googleMap.moveCamera(CameraUpdateFactory
				.newCameraPosition(CameraPosition
						.fromLatLngZoom(centre,
								14)));
		
		
	}
	/**
	 * Show the locations in the list and collect their positions for the map.
	 * @param locations
	 */
	public void showLocations(ArrayList locations){
		listAdapter = new CategoryAdapter(this,this,
				R.layout.activity_map, locations);
		
		try{
			listView.setAdapter(listAdapter);
			// Each place adds one LatLng. A place whose getLocation() is null throws, the catch
			// prints a message, and that place and the ones after it get no marker.
			for(int i=0;i<locations.size();i++){
				double x1 = ((LocationClass) locations.get(i)).getLocation().getLatitude();
				double y1 = ((LocationClass) locations.get(i)).getLocation().getLongitude();
				
				  LatLng location = new LatLng(x1,y1 ); 
				  latLngs.add(location);
				}	
	    
		
			
		}catch (Exception ex) {
			System.out.println("Here in CategoryAc");
		}
		listView.setTextFilterEnabled(true);

		// The click listener gets the same sorted list that the adapter shows.
		listView.setOnItemClickListener(new CategoryItemClickListener(this, locations));
		showHeaderSpace();
		// The first call is not guarded; with no map yet it only starts getMapAsync. The second
		// call is guarded. If it throws, the camera moves to the fixed centre at zoom 14, and a
		// toast appears if that also fails, for example when fallbackLocation or googleMap is
		// null.
		updateMap();
		try{updateMap();}catch(Exception ex){
			System.out.println("Error in");
			try{
			fallbackLocation.setLatitude(17.025039);
			fallbackLocation.setLongitude(54.111750);
			
		googleMap.moveCamera(CameraUpdateFactory
				.newCameraPosition(CameraPosition
						.fromLatLngZoom(new LatLng(
								(fallbackLocation
										.getLatitude()),
								(fallbackLocation
										.getLongitude())),
								14)));
			} catch(Exception e){
				Toast.makeText(context,getResources().getString(R.string.error_message) ,Toast.LENGTH_SHORT).show();
			}
		}
		
	}
	
	 public boolean isGoogleMapsInstalled()
	    {
	        try
	        {
	            // getApplicationInfo throws NameNotFoundException when the package is not
	            // installed; flags 0 asks for no extra data.
	            getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0 );
	            return true;
	        } 
	        catch(PackageManager.NameNotFoundException e)
	        {
	            return false;
	        }
	    }
	 @Override
	 public void onClick(View v) {
		}
	 /**
		 * Called when the activity is first created.
		 */
	    @SuppressLint("NewApi")
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	    	
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_map);	       
	        try{

				// A new MapFragment is added under the "map" tag on every creation. commit
				// schedules the transaction rather than running it at once.
				mapFragment = MapFragment.newInstance();
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				transaction.add(R.id.mapContainerLayout, mapFragment,"map");
				transaction.commit();

			} catch (Exception exception) {
				Log.i("XXX", exception.getLocalizedMessage());
			} 
	        
	        
	        SharedPreferences mainPrefs = PreferenceManager.getDefaultSharedPreferences(this);
	        Boolean firstRun = mainPrefs.getBoolean("FIRSTRUNCAT", true);
	        SharedPreferences defaultLanguagePrefs = getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
	        				     	       
	        String defaultLanguage = defaultLanguagePrefs.getString("language", "not_set");
	        
	        
	        // The stored language overrides the resource locale before any text is set, and
	        // "not_set" keeps the device locale. This updates the activity's Resources, while
	        // onResume updates the application's.
	        if(!defaultLanguage.equals("not_set")){
	        	Resources res = this.getResources();
	        DisplayMetrics dm = res.getDisplayMetrics();
	        Configuration conf = res.getConfiguration();
	        conf.locale = new Locale(defaultLanguage.toLowerCase());
	        res.updateConfiguration(conf, dm);
	        }
	        
	        // onMapReady and the fallback toasts read context, and all of them run after this
	        // assignment.
	        context=this;
	        
	        
	        if(firstRun){
	        	SharedPreferences.Editor editor = mainPrefs.edit();
	        	editor.putBoolean("FIRSTRUNCAT", false);
	            editor.commit();
	        }
				
	   	   	   // 12 dp converted to pixels, so a density of 2.0 gives 24 px. The bottom margin
	   	   	   // converts 70 dp the same way through applyDimension.
	   	   	   int pixel = Float.valueOf(12 * getResources().getDisplayMetrics().density).intValue();
	   	   	   final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   	   	   layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   			  layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	   			  layoutParams.setMargins(pixel, pixel, pixel, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics()));
	   			  DisplayMetrics metrics = new DisplayMetrics();
	  				getWindowManager().getDefaultDisplay().getMetrics(metrics);
	  				this.screenHeight=metrics.heightPixels;
	  				this.screenWidth=metrics.widthPixels;
	                dataProvider = new AppDatabaseHelper(this);
	                listView = (ListView) findViewById(R.id.list);
	        		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	        		// If the intent carries no extras, this empty list remains.
	        		locations = new ArrayList();
	        		
	        		slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.slidingLayout);
	        		slidingLayout.setEnableDragViewTouchEvents(true);
	        		// The panel height and the scrollable view get the same map_height value in
	        		// pixels.
	        		int panelHeight = getResources().getDimensionPixelSize(
        					R.dimen.map_height);
	        		slidingLayout.setPanelHeight(panelHeight);
        			slidingLayout.setScrollableView(listView, panelHeight);
        			slidingLayout.setPanelSlideListener(this);
        			transparentView = findViewById(R.id.transparentView);
        			headerView = LayoutInflater.from(this).inflate(
        					R.layout.transparent_header_view, null, false);
        			spaceView = headerView.findViewById(R.id.space);
        			// The header is added before showLocations sets the adapter, because on older
        			// platforms addHeaderView after setAdapter throws.
        			listView.addHeaderView(headerView);
        		    	 
        		// Without extras, the list and the action bar title stay empty and the map gets no
        		// markers.
        		Bundle extrasFromTabs = getIntent().getExtras();
        		if (extrasFromTabs != null) {
        			try{				
        				category  = extrasFromTabs.getInt("category");
        				locations =dataProvider.getLocationsByCategory(category);						
        				fallbackLocation = extrasFromTabs
        						.getParcelable("location");		
        				String[] oCategory =dataProvider.getCategoryNames(category);
        				
        				TypedArray images = getResources().obtainTypedArray(R.array.imagesArray);						
        				
        				// The category is offset by one, so category 3 reads entry 2. The default
        				// 0 comes back when the entry holds no resource.
        				int drawable = images.getResourceId(category -1, 0) ;
        				images.recycle();
        									
        				// Name index 1 is used for "en", and index 0 for anything else, including
        				// "not_set".
        				switch (defaultLanguage) {
        				case "en":
        					setupActionBar(oCategory[1].toString(),drawable);
        					break;

        				default:
        					setupActionBar(oCategory[0].toString(),drawable);
        					break;
        				}
        									
        				// Both branches sort and show the list; the else branch first tries the
        				// last known fix. If that is also null, sortByDistance leaves the database
        				// order.
        				if(fallbackLocation!=null){	
        					sortByDistance(locations);				
        					showLocations(locations);
        					System.out.println("list size"+locations.size());
        					System.out.println("list category"+category);	
        				}else{
        					fallbackLocation =findLastLocation();
        					sortByDistance(locations);				
        					showLocations(locations);
        					System.out.println("list size"+locations.size());
        					System.out.println("list category"+category);
        				}
        			} catch(Exception e){
        				System.out.println("list error"+e.getLocalizedMessage());
        			}	
        		
	        }
	    	
	       
	    }
	   
	    @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Returning true consumes the menu key so no options menu opens. Every other key gets
			// the default handling.
			if (keyCode == KeyEvent.KEYCODE_MENU)
			      return true;
					
			return super.onKeyDown(keyCode, event);
		}	    
	    @Override
	    public void onPanelAnchored(View panel) {
	    }

	    @Override
	    public void onPanelCollapsed(View panel) {
	    	try{
				// Does nothing until onMapReady has stored the map. Otherwise it hides the spacer
				// and zooms to 9 over one second; any exception restores the spacer.
				if (googleMap!=null) {
					hideHeaderSpace();
					googleMap.animateCamera(CameraUpdateFactory.zoomTo(9.0F), 1000, null);
					googleMap.getUiSettings().c(true);
				}
			}catch (Exception ex) {
				showHeaderSpace();
			}
	    }

	    @Override
	    public void onPanelExpanded(View panel) {
	    	try{
				if (googleMap != null) {
					showHeaderSpace();
					// Expanding zooms to 11 over one second and shows the spacer, which is also
					// the outcome on any exception.
					googleMap.animateCamera(CameraUpdateFactory.zoomTo(11.0F), 1000, null);
					googleMap.getUiSettings().c(true);
				}
			} catch(Exception ex){
				showHeaderSpace();
			}
	    }

		  @Override
		    protected void onResume() {
		        super.onResume();
		        SharedPreferences prefs = getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
			    String language = prefs.getString("language", "not_set");
			      
			    	  // Unlike onCreate, this updates the application context's resources.
			    	  if(!language.equals("not_set")){
			    	        Resources res = getApplicationContext().getResources();
			    	        DisplayMetrics dm = res.getDisplayMetrics();
			    	        Configuration conf = res.getConfiguration();
			    	        conf.locale = new Locale(language.toLowerCase());
			    	        res.updateConfiguration(conf, dm);
			    	        }
			        // On each resume updateMap either requests the map or, once onMapReady has
			        // stored it, moves the camera through buildCameraUpdate. On failure the camera
			        // goes to the fixed centre at zoom 14, and a toast shows if that also throws.
			        try{updateMap();}catch (Exception exception) {
			        	System.out.println("Error"+exception.getLocalizedMessage());
					try{
						fallbackLocation.setLatitude(17.025039);
						fallbackLocation.setLongitude(54.111750);
						
					googleMap.moveCamera(CameraUpdateFactory
							.newCameraPosition(CameraPosition
									.fromLatLngZoom(new LatLng(
											(fallbackLocation
													.getLatitude()),
											(fallbackLocation
													.getLongitude())),
											14)));
						} catch(Exception e){
							Toast.makeText(context,getResources().getString(R.string.error_message) ,Toast.LENGTH_SHORT).show();
						}
					}
		    }  
	}
