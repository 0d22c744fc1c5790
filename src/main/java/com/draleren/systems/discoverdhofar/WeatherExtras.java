/*
 * Keeps a reference to the SplashState it was created for and holds nothing else.
 */
package com.draleren.systems.discoverdhofar;

public class WeatherExtras {
	final SplashState owner;

    public WeatherExtras(SplashState   splashState) {
        this.owner = splashState;
    }
    
}
