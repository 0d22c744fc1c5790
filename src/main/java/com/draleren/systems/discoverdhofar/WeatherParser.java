/*
 * Turns a weather JSON response into a SplashState, filling its location, condition, temperature,
 * wind and clouds parts in that order. Each value is read through helpers that throw JSONException
 * when a key is missing or has the wrong type. The first failure is caught, its message printed,
 * and the partly filled record returned, so every part after the failing key keeps whatever the
 * new SplashState held. For example, a response without wind still has location, condition and
 * temperature set, but no wind or clouds values.
 */
package com.draleren.systems.discoverdhofar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherParser {

    public static SplashState parse(String response) throws JSONException {

        SplashState record = new SplashState();

        try {
            //Get the response into a JSONObject so that we can parse it
            JSONObject weatherJSON = new JSONObject(response);

            WeatherLocation loc = new WeatherLocation();

            //get the information in the JSONOvject using keys
            JSONObject locJSON = getJsonObject("coord",weatherJSON);
            loc.setLatitude(getJsonFloat("lat",locJSON));
            loc.setLongitude(getJsonFloat("lon",locJSON));

            JSONObject sysJSON = getJsonObject("sys", weatherJSON);
            loc.setCountry(getJsonString("country",sysJSON));
            // Sunrise and sunset are read with getInt and widened to the long setters; getInt
            // truncates any fractional part.
            loc.setSunrise(getJsonInt("sunrise",sysJSON));
            loc.setSunset(getJsonInt("sunset",sysJSON));
            loc.setName(getJsonString("name",weatherJSON));
            
            // The location is attached before the weather array is read, so it survives a failure
            // in any later part.
            record.location=loc;
            
            

            //at this stage, we have all the infomation on the loc object...
            JSONArray jArr = weatherJSON.getJSONArray("weather");
            //because there can be more than one weather, the above Array will be used
            //for parsing the information on the weather
            JSONObject jsonWeather = jArr.getJSONObject(0);

            //get the information from the JSONObject jsonWeather
            
            record.condition.setId(getJsonInt("id",jsonWeather));
            record.condition.setDescription(getJsonString("description",jsonWeather));
            record.condition.setMain(getJsonString("main",jsonWeather));
            record.condition.setIcon(getJsonString("icon",jsonWeather));

            JSONObject mainJSON = getJsonObject("main", weatherJSON);

            record.condition.setHumidity(getJsonInt("humidity", mainJSON));
            // Pressure is read with getInt, so its fraction is dropped before the cast to float;
            // for example 1012.7 becomes 1012.0.
            record.condition.setPressure((float)getJsonInt("pressure", mainJSON));
            

            record.temperature.setTempMax(getJsonFloat("temp_max", mainJSON));
            record.temperature.setTempMin(getJsonFloat("temp_min", mainJSON));
            record.temperature.setTemp(getJsonFloat("temp", mainJSON));

            JSONObject windJSON = getJsonObject("wind",weatherJSON);

            record.wind.setSpeed(getJsonFloat("speed",windJSON));
            record.wind.setDeg(getJsonFloat("deg",windJSON));

            JSONObject cloudsJSON = getJsonObject("clouds",weatherJSON);
            record.clouds.setAll(getJsonInt("all",cloudsJSON));


        }catch(Exception ex){
            System.out.println(ex.getMessage());
        }

        return record;
    }

    private static JSONObject getJsonObject(String key, JSONObject json) throws JSONException {
        return json.getJSONObject(key);
    }

    private static String getJsonString(String key, JSONObject json) throws JSONException {
        return json.getString(key);
    }

    /**
     * getDouble accepts numbers and numeric strings, and the cast to float can lose precision.
     */
    private static float getJsonFloat(String key, JSONObject json) throws JSONException {
        return (float)json.getDouble(key);
    }

    private static int getJsonInt(String key, JSONObject json) throws JSONException {
        return json.getInt(key);
    }



}
