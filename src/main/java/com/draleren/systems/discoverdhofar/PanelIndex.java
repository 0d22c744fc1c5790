package com.draleren.systems.discoverdhofar;

/**
 * Holds an index for the SplashState that created it.
 */
public class PanelIndex {
    private int index;
    final SplashState owner;

    public PanelIndex(SplashState splashState) {
        this.owner = splashState;
    }

    public void setIndex(int i) {
        this.index = i;
    }
}
