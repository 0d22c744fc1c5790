// Stand-in for the maps library's info window click listener (obfuscated name).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.d;

public interface h {
	void a(d marker);
}
