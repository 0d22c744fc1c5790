package com.draleren.systems.discoverdhofar;

/**
 * The weather condition owned by one SplashState. Fields stay null or 0 until set, and only the
 * icon can be read back.
 */
public class SplashSettings {
    private int id;
    private float pressure;
    private float humidity;
    final SplashState owner;
    private String main;
    private String icon;
    private String description;

    public SplashSettings(SplashState splashState) {
        this.owner = splashState;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
