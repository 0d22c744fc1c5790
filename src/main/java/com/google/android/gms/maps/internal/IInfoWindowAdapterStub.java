/*
 * Receives info-window adapter calls over Binder. onTransact reads each incoming parcel, calls the
 * matching abstract method with the marker delegate unpacked from the parcel, and writes the
 * returned wrapper's binder into the reply. asInterface is the entry point for callers holding a
 * raw binder. The descriptor string has to be identical in the constructor, asInterface and
 * onTransact, or local lookup and the interface checks fail.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;

/**
 * Binder stub for the "IInfoWindowAdapter" interface. Subclasses supply getInfoWindow and
 * getInfoContents, and onTransact
 * unpacks incoming calls into them.
 */
public abstract class IInfoWindowAdapterStub extends Binder implements IInfoWindowAdapter {
    public IInfoWindowAdapterStub() {
        // Registering under the descriptor lets queryLocalInterface in asInterface return this
        // object directly for callers in the same process.
        attachInterface(this, "com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    /**
     * Returns null for a null binder and the object itself when it lives in this process.
     * Otherwise it wraps the remote binder in IInfoWindowAdapterProxy.
     */
    public static IInfoWindowAdapter asInterface( final IBinder iBinder ) {
        if ( iBinder == null ) {
            return null;
        }
        final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
        if ( ( queryLocalInterface != null ) && queryLocalInterface instanceof IInfoWindowAdapter ) {
            return (IInfoWindowAdapter) queryLocalInterface;
        }
        return new IInfoWindowAdapterProxy( iBinder );
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact( final int code, final Parcel data, final Parcel reply, final int flags ) throws RemoteException {
        // Codes 1 and 2 and the interface query are answered here; any other code is passed to
        // Binder and its result is returned.
        boolean handled = true;

        switch ( code ) {
            default:
                handled = super.onTransact(code, data, reply, flags);
                break;
            case IBinder.INTERFACE_TRANSACTION:
                // This answers a caller asking which interface the binder implements by replying
                // with the descriptor.
                reply.writeString("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                break;
            case 1:
                // enforceInterface throws SecurityException when the token at the head of the
                // parcel differs from the descriptor, so mismatched callers never reach
                // getInfoWindow.
                data.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                final IObjectWrapper windowWrapper = this.getInfoWindow(IMarkerDelegate.asInterface(data.readStrongBinder()));
                // The no-exception marker is written before the result, because the reading side
                // checks for an exception before it reads the binder.
                reply.writeNoException();
                IBinder asBinder;
                // A null wrapper is sent as a null binder, which tells the caller that no custom
                // window was supplied.
                if ( windowWrapper != null ) {
                    asBinder = windowWrapper.asBinder();
                } else {
                    asBinder = null;
                }
                reply.writeStrongBinder(asBinder);
                break;
            case 2:
                // This case uses the same parcel layout as code 1 but dispatches to
                // getInfoContents.
                data.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                final IObjectWrapper contentsWrapper = this.getInfoContents(IMarkerDelegate.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                IBinder asBinder2;
                if ( contentsWrapper != null ) {
                    asBinder2 = contentsWrapper.asBinder();
                } else {
                    asBinder2 = null;
                }
                reply.writeStrongBinder(asBinder2);
                break;
        }
        return handled;
    }
}
