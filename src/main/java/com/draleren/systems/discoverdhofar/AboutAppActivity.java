/*
 * Backs the about-the-app screen. onCreate hides the title and action bar and sets the bundled
 * font on one text view, while the click handlers hand off to other apps through intents for a
 * call, an email, a website and sharing. onResume applies the stored "language" preference to the
 * application locale, and shareClick reads the same preference to choose English or Arabic share
 * text. The menu key is consumed in the same way as on the about screen.
 */
package com.draleren.systems.discoverdhofar;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class AboutAppActivity extends AppCompatActivity{
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// This must come before setContentView, or the platform rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_app);
		//Remove the title bar 
        getSupportActionBar().hide();
       
        Typeface joFlat =Typeface.createFromAsset(getAssets(), "fonts/jf_flat_regular.ttf");
        ((TextView)findViewById(R.id.textView1)).setTypeface(joFlat);
        
	}
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
		    // Returning true consumes the menu key; other keys fall through to the superclass.
		    if (keyCode == KeyEvent.KEYCODE_MENU) {
		        // Disable default menu behavior
		        return true;
		    }
		    return super.onKeyDown(keyCode, event);
		}
		@Override
	    protected void onResume() {
	        super.onResume();
	        final SharedPreferences prefs = getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
	        String language=prefs.getString("language", "not_set");
	        // When no language has been stored, the locale is left alone; otherwise the
	        // lower-cased code becomes the locale for resources loaded afterwards.
	        if (!(language.equals("not_set")))
	        {
	        Context context = getApplicationContext();
	        Resources resources = context.getResources();
	        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
	        Configuration conf = resources.getConfiguration();
	        conf.locale = new Locale(language.toLowerCase());
	        resources.updateConfiguration(conf, displayMetrics);
	        }
	    }
	  public void phoneClick(View v) {
		  // ACTION_CALL places the call directly instead of opening the dialer, so the platform
		  // requires the CALL_PHONE permission for it.
		  Intent callIntent = new Intent(Intent.ACTION_CALL);
		  callIntent.setData(Uri.parse("tel:12345678"));
		  startActivity(callIntent);
		}
	  public void emailClick(View v) {
	        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	        // The message/rfc822 type narrows the candidate apps to ones that handle email
	        // messages.
	        intent.setType("message/rfc822");
	        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@contact.example"});
	        // The subject, body and chooser title come from string resources, so they follow the
	        // locale applied in onResume.
	        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.emailSubject));
	        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.emailBody));
	        try 
	        {
	        // The chooser is started inside the try block so that, when no app matches, the user
	        // sees a short error toast instead of the activity failing.
	        startActivity(Intent.createChooser(intent, getResources().getString(R.string.emailSend)));
	        } 
	        catch (ActivityNotFoundException ex) 
	        {
	            Toast.makeText(AboutAppActivity.this, R.string.emailError, Toast.LENGTH_SHORT).show();
	        }
	   }
	  public void websiteClick(View v) {
		  String url = "http://www.company.example".toString();
		  Intent webIntent = new Intent(Intent.ACTION_VIEW);
		  webIntent.setData(Uri.parse(url));
		  startActivity(webIntent);
		  }
	  public void shareClick(View v) {
		//Implicit intent
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// This flag clears the receiving app's activity from this task when the task is
				// later reset from the launcher.
				shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				String subject,text;
				final SharedPreferences prefs = getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
				String language=prefs.getString("language", "not_set");	
				// The rule matches the about screen: only "en" picks English, and any other value,
				// including "not_set", picks Arabic. Both branches end with the same link and
				// handle, each on its own line via the platform line separator.
				if (language.equals("en"))
				{
					subject= "I am using";
					text=" #DiscoverDhofar app, download it now! "
							+System.getProperty("line.separator")
							+"http://link.example/app"
							+System.getProperty("line.separator")
							+"@Example_Team";
			    }
			    else
			    {
			    	subject= "أنا أستخدم";
					text="تطبيق #استكشف_ظفار حمله من هنا! "
							+System.getProperty("line.separator")
							+"http://link.example/app"
							+System.getProperty("line.separator")
							+"@Example_Team";
			    }
				shareIntent.putExtra(Intent.EXTRA_SUBJECT,subject);
				shareIntent.putExtra(Intent.EXTRA_TEXT,text);
				// The chooser title is a resource string, so it is localized by the same locale
				// update as the email strings.
				startActivity( Intent.createChooser(shareIntent,getResources().getString(R.string.shareMsg)));
	}
}
