/*
 * Shows an about screen for the Dhofar governorate. onCreate hides the title and action bar,
 * applies a bundled font to the about text view, builds Arabic and English versions of the text,
 * and picks one using the "language" entry of the app's private preferences. onResume reads the
 * same entry and, once it has been set, pushes it into the application resources as the locale.
 * The menu key is swallowed, and a click handler hands an external video link to whatever app
 * handles the view intent.
 */
package com.draleren.systems.discoverdhofar;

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
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Locale;

public class AboutActivity extends AppCompatActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because the platform rejects
		// window features requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about);
		//Remove the title bar 
        getSupportActionBar().hide();
        TextView txtAbout = (TextView) findViewById(R.id.txtAbout);
        ScrollView scroll= (ScrollView) findViewById(R.id.scroll);
        // The typeface is loaded from the app's assets each time the screen is created, and both
        // language versions use it.
        Typeface joFlat =Typeface.createFromAsset(getAssets(), "fonts/jf_flat_regular.ttf");
   
        
        // This Arabic text is shown for every stored language value except "en". The platform line
        // separators are read at run time and split off the list of wilayat and the source line.
        String Arabic = "تشتهر محافظة ظفار بطقسها الموسمي "
        +"\u0648\u0627\u0644\u0630\u064a \u064a\u0639\u0631\u0641 \u0645\u062d\u0644\u064a\u0627\u064b \u201d\u0628\u0627\u0644\u062e\u0631\u064a\u0641\u201c\u060c"
        +" حيث تعيش أحلى اوقاتها وتكسوها الخضرة "
        +"ويلف الضباب الأبيض هضابها كما يهطل الرذاذ "
        +"الخفيف ليلطف الجو، ويقصدها العديد من الزائرين "
        +"خصوصاً من داخل عُمان ودول الجوار، ويقام "
        +"مهرجان صلالة السياحي خلال الفترة من 15/07 "
        +"ولغاية 31/08 من كل عام، وهي جزء من فترة "
        +"الخريف والتي تمتد من أواخر شهر يونيو/حزيران "
        +"وحتى بداية سبتمبر/ أيلول."
        +"تشغل محافظة ظفار مساحة تقدّر بثلث مساحة سلطنة عمان"
        +" وتشكل الناحية الجنوبية منها، وتضم ظفار تنوعاً طبيعياً مميزاً حيث تمتزج"
        +" السواحل بالجبال والصحراء في تناغم رائع. فتبدو الجبال على شكل هلال خصيب،"
        +" والتي تبلغ في أقصى ارتفاعاتها 1,500متر تنحدر بعد ذلك بسهل منبسط يعانق بدوره"
        +" شواطئ رملية تمتد لمئات الكيلومترات."
        +System.getProperty("line.separator")
        +"ولايات محافظة ظفار:"
        +" صلالة، طاقة، مرباط، سدح، شليم وجزر الحلانيات،"
        +" ضلكوت، رخيوت، ثمريت، مقشن، المزيونة"
        +System.getProperty("line.separator")
        +System.getProperty("line.separator")
        +"المصدر: الموقع الإلكتروني لوزارة السياحة، سلطنة عمان";
        
     
        // This English counterpart is shown only when the stored value is exactly "en". It uses
        // the same separator layout as the Arabic text, so both render with the same paragraph
        // breaks.
        String English = "Dhofar Governorate is famous for its"
        		+" seasonal weather, locally known as monsoon "
        		+"or “Khareef” , when it witnesses its best"
        		+" period, clothed in lush greenery and its"
        		+" hills surrounded by white fog. Light rains"
        		+" drizzle to cool the air. During this time, "
        		+"it is frequented by many visitors, especially"
        		+" from within Oman and the neighbouring"
        		+" countries. Salalah Tourism Festival takes"
        		+" place from 15 July to 31 August every year."
        		+" The festival is part of Khareef(monsoon) that "
        		+"extends from the end of July until the beginning"
        		+" of September."
        		+"Dhofar Governorate stretches over an area of"
        		+" one third of Oman and forms the Sultanate’s"
        		+" southern part. Dhofar includes a distinctive "
        		+"natural diversity where the coast blends with"
        		+" the mountains and the desert in wonderful harmony so that the mountains look like a fertile"
        		+" crescent, rising to a height of 1,500 metres and then descending into a flat plain that embraces "
        		+"sandy beaches stretching for hundreds of kilometres."
        		+System.getProperty("line.separator")
        		+"Dhofar Governorate Wilayat are: "
        		+"Salalah, Taqah, Mirbat, Sadah,"
        		+" Shalim and Halaniyat Islands," 
        		+" Dalkoot, Rakhyut, Thamrit, Mokshin, Al Mazuna."
        		+System.getProperty("line.separator")
        		+System.getProperty("line.separator")
        		+"Source: Website of the Ministry of Tourism, Sultanate of Oman";
        
        
        
        
		txtAbout.setTypeface(joFlat);
		
	    // The same preferences file and key are read again in onResume and in AboutAppActivity's
	    // share handler, so a new language value must be written under this exact name.
	    final SharedPreferences prefs = getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
	    // The "not_set" default means no choice has been stored yet; that case falls into the
	    // Arabic branch below.
	    String language=prefs.getString("language", "not_set");	
	    // The comparison is case-sensitive, so "EN" would show Arabic here even though onResume
	    // lower-cases the value before building a locale.
	    if (language.equals("en"))
	    {
	    	txtAbout.setText(English);
	    }
	    else
	    {
	    	txtAbout.setText(Arabic);
	    }
		
		
	}
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
		    // Returning true consumes the menu key so no options menu opens; every other key goes
		    // to the default handling.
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
	        // When nothing is stored, the current locale is left unchanged.
	        if (!(language.equals("not_set")))
	        {
	        Context context = getApplicationContext();
	        Resources resources = context.getResources();
	        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
	        Configuration conf = resources.getConfiguration();
	        // For example, "EN" and "en" both become Locale("en"). Updating the shared application
	        // Resources affects strings loaded after this point, but not text already set on this
	        // screen in onCreate.
	        conf.locale = new Locale(language.toLowerCase());
	        resources.updateConfiguration(conf, displayMetrics);
	        }
	    }
	  public void videoClick(View v) {
			// ACTION_VIEW with a web URI lets the system choose which installed app opens the
			// link.
			Intent videoIntent = 
					new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=8nJreDPvdIk"));
					startActivity(videoIntent);
		}
}
