package com.draleren.systems.discoverdhofar;

/**
 * Settings owned by one SplashState. Fields stay null or 0 until set, and only text can be read
 * back.
 */
public class SplashSettings {
    private int id;
    private float offsetEnd;
    private float offsetStart;
    final SplashState owner;
    private String subtitle;
    private String text;
    private String title;

    public SplashSettings(SplashState splashState) {
        this.owner = splashState;
    }

    public String getText() {
        return this.text;
    }

    public void setOffsetStart(float f) {
        this.offsetStart = f;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setOffsetEnd(float f) {
        this.offsetEnd = f;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public void setText(String str) {
        this.text = str;
    }
}
