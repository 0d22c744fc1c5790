package com.draleren.systems.discoverdhofar;

/**
 * Groups splash helpers. Each one gets a back-reference to this object. host and label are not set
 * here and start null.
 */
public class SplashState {
    public SplashExtras extras;
    public WeatherExtras counters;
    public WeatherLocation host;
    public String label;
    public SplashSettings settings;
    public Temperature panelSettings;
    public Wind sizes;
    public PanelIndex index;

    public SplashState() {
        this.settings = new SplashSettings(this);
        this.panelSettings = new Temperature(this);
        this.sizes = new Wind(this);
        this.extras = new SplashExtras(this);
        this.counters = new WeatherExtras(this);
        this.index = new PanelIndex(this);
    }
}
