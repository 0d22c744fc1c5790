// Stand-in for the maps library's info window adapter binder interface (obfuscated name), the one ay serves.
package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.a.j;
import com.google.android.gms.maps.model.a.q;

public interface ax extends IInterface {
	/** The whole info window for the marker. */
	j a(q marker) throws RemoteException;

	/** The info window's contents for the marker. */
	j b(q marker) throws RemoteException;
}
