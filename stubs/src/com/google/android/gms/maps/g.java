// Stand-in for the maps library's info window adapter (obfuscated name).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.d;

public interface g {
	/** The whole info window, or null to use b's contents. */
	View a(d marker);

	/** The info window's contents. */
	View b(d marker);
}
