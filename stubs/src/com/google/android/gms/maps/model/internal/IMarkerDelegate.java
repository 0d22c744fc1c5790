// Stand-in for the maps library's marker binder interface, as IInfoWindowAdapterStub reads it from a parcel.
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

public interface IMarkerDelegate extends IInterface {
	String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

	/** Null for a null binder, the local object when it is one, else the binder wrapped as is. */
	static IMarkerDelegate asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if (local instanceof IMarkerDelegate) {
			return (IMarkerDelegate) local;
		}
		return () -> binder;
	}
}
