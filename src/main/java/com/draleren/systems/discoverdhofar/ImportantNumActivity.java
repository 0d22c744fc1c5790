/*
 * Shows the important numbers kept in the local database as a list, using NumbersAdapter for the
 * rows and ItemClickListener for taps. The rows are read once in onCreate, and the title gets a
 * font loaded from the assets. The menu key is consumed, and onResume reapplies any language saved
 * in the app's shared preferences to the application resources.
 */
package com.draleren.systems.discoverdhofar;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class ImportantNumActivity extends AppCompatActivity {
	/**
	 * Pixel size of the default display, filled in onCreate before the layout is set.
	 */
	int screenWidth;
	int screenHeight;
	private ListView listView;
	ArrayList items = new ArrayList();
	NumbersAdapter adapter = null;
	AppDatabaseHelper dbHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        // requestWindowFeature has to run before setContentView; Android throws if a window
        // feature is requested after the content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenHeight = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;
        setContentView(R.layout.activity_important_num);
        // The AppCompat action bar is hidden so only the layout's own title view shows.
        getSupportActionBar().hide();
       
		dbHelper = new AppDatabaseHelper(this);
		listView = (ListView) findViewById(R.id.list);
		//Get all important numbers
		items = dbHelper.getImportantNumbers();
		adapter = new NumbersAdapter(this, this,
				R.layout.activity_important_num, items);
		TextView txtTitle = (TextView) findViewById(R.id.txtNumTitle);
		//Set font for the title
		Typeface tf1 = Typeface.createFromAsset(getAssets(), "fonts/jf_flat_regular.ttf");
		txtTitle.setTypeface(tf1);
		// Only the adapter assignment is guarded; a failure there prints a marker line and leaves
		// the list empty, while the filter and click listener below are still set.
		try {
			//Set adapter
			listView.setAdapter(adapter);
		} catch (Exception ex) {
			System.out.println("Here");
		}

		listView.setTextFilterEnabled(true);
		listView.setOnItemClickListener(new ItemClickListener(this));
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        /*
         * Disable menu button
         * */
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        //Get the user language to set the app language
        SharedPreferences prefs = this.getSharedPreferences(
        	     "com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
        String language=prefs.getString("language", "not_set");
    	// "not_set" is the default returned when no language was saved, and in that case the
    	// system locale is left alone.
    	if(!language.equals("not_set"))
    	{
		Context context=this.getApplicationContext();
	    Resources res = context.getResources();
	    DisplayMetrics dm = res.getDisplayMetrics();
	    android.content.res.Configuration conf = res.getConfiguration();
	    // The stored code is lowercased before the Locale is built, so a saved "AR" becomes "ar";
	    // updateConfiguration then changes the application-wide resources, so later string lookups
	    // use that locale.
	    conf.locale = new Locale(language.toLowerCase()); 
	    res.updateConfiguration(conf, dm); 
    	}
    }
    

}
