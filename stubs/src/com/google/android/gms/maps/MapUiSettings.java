// Stand-in for the maps library's UI settings (GoogleMap.b()): three on/off flags the map keeps.
package com.google.android.gms.maps;

public final class MapUiSettings {
	private boolean a = true;
	private boolean b = true;
	private boolean c = true;

	MapUiSettings() {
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
