// Stand-in for the maps library's info window adapter binder interface, the one IInfoWindowAdapterStub serves.
package com.google.android.gms.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;

public interface IInfoWindowAdapter extends IInterface {
	/** The whole info window for the marker. */
	IObjectWrapper getInfoWindow(IMarkerDelegate marker) throws RemoteException;

	/** The info window's contents for the marker. */
	IObjectWrapper getInfoContents(IMarkerDelegate marker) throws RemoteException;
}
