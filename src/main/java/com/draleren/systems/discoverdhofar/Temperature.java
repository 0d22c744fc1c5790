/*
 * Holds the current, minimum and maximum temperature that WeatherParser fills in from a weather
 * response; only the current value has a getter. owner keeps the SplashState passed at
 * construction.
 */
package com.draleren.systems.discoverdhofar;

public class Temperature {
	final SplashState owner;

    public Temperature(SplashState   splashState) {
        this.owner = splashState;
    }
	
	private float temp;

    private float tempMax;

    private float tempMin;


    public void setTemp(float temp) {
        this.temp = temp;
    }


    public void setTempMin(float tempMin) {
        this.tempMin = tempMin;
    }


    public void setTempMax(float tempMax) {
        this.tempMax = tempMax;
    }

	public float getTemp() {
		return this.temp;
	}

}
