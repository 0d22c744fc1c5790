package com.draleren.systems.discoverdhofar;

/**
 * One weather report, grouped in parts that each get a back-reference to this object. location and
 * iconName are not set here and start null.
 */
public class SplashState {
    public SplashExtras extras;
    public WeatherExtras counters;
    public WeatherLocation location;
    public String iconName;
    public SplashSettings condition;
    public Temperature temperature;
    public Wind wind;
    public PanelIndex clouds;

    public SplashState() {
        this.condition = new SplashSettings(this);
        this.temperature = new Temperature(this);
        this.wind = new Wind(this);
        this.extras = new SplashExtras(this);
        this.counters = new WeatherExtras(this);
        this.clouds = new PanelIndex(this);
    }
}
