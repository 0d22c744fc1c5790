/*
 * Parcelable creator for LocationClass. createFromParcel rebuilds an object through the
 * LocationClass(Parcel) constructor, and newArray returns an empty typed array of the requested
 * size.
 */
package com.draleren.systems.discoverdhofar;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationClassCreator  implements Parcelable.Creator{
	public LocationClass createLocation(Parcel source){
		return new LocationClass(source);
	}
	public LocationClass[] createArray(int size){
		return new LocationClass[size];
	}
	@Override
	public Object createFromParcel(Parcel source) {
		return this.createLocation(source);
	}
	@Override
	public Object[] newArray(int size) {
		return this.createArray(size);
	}
}
