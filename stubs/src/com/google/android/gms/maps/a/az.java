// Stand-in for the maps library's info window adapter proxy (obfuscated name): calls ax across a binder.
package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.a.j;
import com.google.android.gms.maps.model.a.q;

class az implements ax {
	private static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IInfoWindowAdapter";
	private final IBinder remote;

	az(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public j a(q marker) throws RemoteException {
		return call(1, marker);
	}

	@Override
	public j b(q marker) throws RemoteException {
		return call(2, marker);
	}

	private j call(int code, q marker) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeStrongBinder(marker != null ? marker.asBinder() : null);
			remote.transact(code, data, reply, 0);
			reply.readException();
			return j.a(reply.readStrongBinder());
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
