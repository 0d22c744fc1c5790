/*
 * Fetches and parses weather for a query on a background thread, then shows the temperature and a
 * condition icon in the activity's views. loadWeather returns a SplashState in every case, an
 * empty one if fetching or parsing throws before assignment. If the icon name is missing,
 * showWeather shows the bundled 01d.png and no temperature. Otherwise it applies the custom font,
 * the rounded Celsius value and the asset named after iconName.
 */
package com.draleren.systems.discoverdhofar;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;

class WeatherLoadTask extends AsyncTask {

    final MainActivity activity;

    WeatherLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * On any exception the last assigned SplashState is returned, at worst the empty one created
     * here.
     */
    protected SplashState loadWeather(String... query) {
        SplashState weather = new SplashState();
        try {
            try {
                weather = WeatherParser.parse(new WeatherFetcher().fetchWeather(query[0]));
                // The icon name is the result of passing the condition's icon to a new fetcher's
                // echo. showWeather adds .png to it to find the asset.
                weather.iconName = new WeatherFetcher().echo(weather.condition.getIcon());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return weather;

    }

    protected void showWeather(SplashState weather) {

        super.onPostExecute(weather);


        try {
            System.out.println(weather.iconName);
            // A failed fetch leaves iconName null, which throws here and shows the default icon.
            String places = weather.iconName.concat(".png");
        } catch (Exception e) {
            // fall back to the default icon
            Bitmap bm = null;
            AssetManager assetManager = activity.getAssets();
            InputStream istr = null;
            try {
                istr = assetManager.open("01d.png");
            } catch (IOException exxx) {
                exxx.printStackTrace();
            }
            bm = BitmapFactory.decodeStream(istr);
            activity.weatherImage.setVisibility(View.VISIBLE);
            activity.weatherImage.setImageBitmap(bm);
            // Returns before the temperature is set, so tempView keeps whatever text it had
            // before.
            return;
        }

        try {
            Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/jf_flat_regular.ttf");
            // For 300.0 K: 300.0 - 273.15 = 26.85, which Math.round turns into 27, shown as 27℃.
            activity.tempView.setTypeface(tf);
            // temperature is given in Kelvin
            activity.tempView.setText(Math.round((weather.temperature.getTemp() - 273.15)) + "℃");

            String iconName=weather.iconName + ".png";

            // If the asset is missing or anything else here throws, the error is swallowed and the
            // views keep what was set up to that point.
            InputStream iconStream = activity.getAssets().open(iconName);
            Bitmap currentIcon=BitmapFactory.decodeStream(iconStream);
            iconStream.close();
            activity.weatherImage.setVisibility(View.VISIBLE);
            activity.weatherImage.setImageBitmap(currentIcon);

        } catch (Exception e) {
        }

    }

    protected Object doInBackground(Object[] uri) {
        // Only the first string is passed on as the weather query.
        return loadWeather(((String[]) uri));
    }

    protected void onPostExecute(Object weather) {
        showWeather(((SplashState) weather));
    }
}
