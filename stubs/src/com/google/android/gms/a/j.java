// Stand-in for the play-services object wrapper (obfuscated name): a binder interface around some object.
package com.google.android.gms.a;

import android.os.IBinder;
import android.os.IInterface;

public interface j extends IInterface {
	String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

	/** Null for a null binder, the local object when it is one, else the binder wrapped as is. */
	static j a(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if (local instanceof j) {
			return (j) local;
		}
		return () -> binder;
	}
}
