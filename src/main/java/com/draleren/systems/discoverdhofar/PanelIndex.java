package com.draleren.systems.discoverdhofar;

/**
 * Holds the cloud cover for the SplashState that created it.
 */
public class PanelIndex {
    private int all;
    final SplashState owner;

    public PanelIndex(SplashState splashState) {
        this.owner = splashState;
    }

    public void setAll(int all) {
        this.all = all;
    }
}
