/*
 * Stores a wind speed and direction set by WeatherParser; neither value has a getter, and owner is
 * the SplashState given at construction.
 */
package com.draleren.systems.discoverdhofar;

public class Wind {
	final SplashState owner;

    public Wind(SplashState   splashState) {
        this.owner = splashState;
    }
	
	private float speed;

    private float degrees;

    public void setSpeed(float speed) {
        this.speed = speed;
    }


    public void setDeg(float degrees) {
        this.degrees = degrees;
    }

}
