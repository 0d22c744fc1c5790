// Stand-in for the maps library's info window adapter proxy: calls IInfoWindowAdapter across a binder.
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;

class IInfoWindowAdapterProxy implements IInfoWindowAdapter {
	private static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IInfoWindowAdapter";
	private final IBinder remote;

	IInfoWindowAdapterProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public IObjectWrapper getInfoWindow(IMarkerDelegate marker) throws RemoteException {
		return call(1, marker);
	}

	@Override
	public IObjectWrapper getInfoContents(IMarkerDelegate marker) throws RemoteException {
		return call(2, marker);
	}

	private IObjectWrapper call(int code, IMarkerDelegate marker) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeStrongBinder(marker != null ? marker.asBinder() : null);
			remote.transact(code, data, reply, 0);
			reply.readException();
			return IObjectWrapper.asInterface(reply.readStrongBinder());
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
