// Stand-in for the maps library's marker binder interface (obfuscated name), as ay reads it from a parcel.
package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.IInterface;

public interface q extends IInterface {
	String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

	/** Null for a null binder, the local object when it is one, else the binder wrapped as is. */
	static q a(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if (local instanceof q) {
			return (q) local;
		}
		return () -> binder;
	}
}
