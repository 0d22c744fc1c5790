/*
 * Holds only a back-reference to the SplashState that creates it.
 */
package com.draleren.systems.discoverdhofar;

public class SplashExtras {
    final SplashState owner;

    public SplashExtras(SplashState splashState) {
        this.owner = splashState;
    }
}
