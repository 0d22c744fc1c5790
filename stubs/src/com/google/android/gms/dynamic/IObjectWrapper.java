// Stand-in for the play-services object wrapper: a binder interface around some object.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
	String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

	/** Null for a null binder, the local object when it is one, else the binder wrapped as is. */
	static IObjectWrapper asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if (local instanceof IObjectWrapper) {
			return (IObjectWrapper) local;
		}
		return () -> binder;
	}
}
