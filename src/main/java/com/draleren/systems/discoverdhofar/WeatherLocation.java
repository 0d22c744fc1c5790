/*
 * Holds a place's coordinates, country, name, and sunrise and sunset values as read from a weather
 * response; the fields have setters only. It implements Serializable, so an instance can be
 * written whole through Java serialization.
 */
package com.draleren.systems.discoverdhofar;

import java.io.Serializable;

public class WeatherLocation implements Serializable {
	private float longitude;

    private float latitude;

    private long sunrise;

    private long sunset;

    private String country;
	private String name;
	
	
	public void setLongitude(float longitude) {
        this.longitude = longitude;
    }


    public void setSunset(long sunset) {
        this.sunset = sunset;
    }


    public void setCountry(String country) {
        this.country = country;
    }


    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }


    public void setSunrise(long sunrise) {
        this.sunrise = sunrise;
    }
    public void setName(String name) {
        this.name = name;
    }

}
