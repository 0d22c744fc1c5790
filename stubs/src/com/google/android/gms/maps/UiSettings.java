// Stand-in for the maps library's UiSettings: three on/off flags the map keeps; the app's calls
// don't show which settings they are, so they keep the names the app calls them by.
package com.google.android.gms.maps;

public final class UiSettings {
	private boolean a = true;
	private boolean b = true;
	private boolean c = true;

	UiSettings() {
	}

	public void a(boolean on) {
		a = on;
	}

	public void b(boolean on) {
		b = on;
	}

	public void c(boolean on) {
		c = on;
	}
}
