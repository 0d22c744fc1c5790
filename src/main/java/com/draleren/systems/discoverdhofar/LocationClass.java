/*
 * Holds one place with Arabic and English text fields, district and category ids, coordinates, a
 * thumbnail id, a website and a distance. Instances are filled through setters, for example by
 * MainActivity.parseLocations from server JSON, and travel between components as a Parcelable. The
 * Parcel constructor and writeToParcel must list the fields in the same order, because a Parcel
 * has no field names. Ordering through Comparable uses only the distance, so sorting a list of
 * these puts the nearest place first.
 */
package com.draleren.systems.discoverdhofar;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The raw Comparable type means compareTo takes Object and casts it, so comparing with anything
 * other than a LocationClass throws ClassCastException.
 */
public class LocationClass implements Parcelable,
		Comparable {
	private int locId;
	private Location location;
	private String nameAr;
	private String nameEn;
	private String descriptionAr;
	private String descriptionEn;
	/**
	 * Starts at 0.0f until setDistance is called, so unset items sort as if they were at the
	 * reference point.
	 */
	private float distance = 0.0f;
	private String website;
	private String noteAr;
	private String noteEn;
	private String addressAr;
	private String addressEn;
	private int willayaId;
	private String willayaNameAr;
	private String willayaNameEn;
	private int categoryId;
	/**
	 * The raw coordinates, which are kept apart from the Location object above; parseLocations
	 * fills these two and not the Location.
	 */
	private double latitude;
	private double longitude;
	private int thumbnail;

	/**
	 * Float.compare orders NaN and -0.0 consistently where plain < would not; for example,
	 * distances 1.5 and 3.0 give a negative result, so the 1.5 item sorts first.
	 */
	public int compareDistance(LocationClass item) {
		return Float.compare(distance, item.distance);
	}

	public String getDescriptionAr() {
		return descriptionAr;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public void setThumbnail(int thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public void setDescriptionAr(String descriptionAr) {
		this.descriptionAr = descriptionAr;
	}

	/**
	 * Empty constructor for the setter-based filling done while parsing; every field keeps its
	 * Java default, such as null strings and 0 ids.
	 */
	public LocationClass() {

	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them: int, Location value, four
	 * strings, float, seven strings with an int among them, then an int, two doubles and an int. A
	 * field added to one side and not the other shifts every later read onto the wrong bytes.
	 */
	protected LocationClass(Parcel in) {
		locId = in.readInt();
		// writeValue and readValue carry a type tag, and the Location class loader lets the
		// framework type be rebuilt on the receiving side.
		location = (Location) in.readValue(Location.class.getClassLoader());
		nameAr = in.readString();
		nameEn = in.readString();
		descriptionAr = in.readString();
		descriptionEn = in.readString();
		distance = in.readFloat();
		website = in.readString();
		noteAr = in.readString();
		noteEn = in.readString();
		addressAr = in.readString();
		addressEn = in.readString();
		willayaId = in.readInt();
		willayaNameAr = in.readString();
		willayaNameEn = in.readString();
		categoryId = in.readInt();
		latitude = in.readDouble();
		longitude = in.readDouble();
		thumbnail = in.readInt();
	}

	public String getDescriptionEn() {
		return descriptionEn;
	}

	public void setDescriptionEn(String descriptionEn) {
		this.descriptionEn = descriptionEn;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setLocId(int locId) {
		this.locId = locId;
	}

	public String getNoteAr() {
		return noteAr;
	}

	public void setNoteAr(String noteAr) {
		this.noteAr = noteAr;
	}

	public void setWillayaId(int willayaId) {
		this.willayaId = willayaId;
	}

	public String getNoteEn() {
		return noteEn;
	}

	public void setNoteEn(String noteEn) {
		this.noteEn = noteEn;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getAddressAr() {
		return addressAr;
	}

	public void setAddressAr(String addressAr) {
		this.addressAr = addressAr;
	}

	public String getAddressEn() {
		return addressEn;
	}

	public void setAddressEn(String addressEn) {
		this.addressEn = addressEn;
	}

	public int getThumbnail() {
		return thumbnail;
	}

	public void setWillayaNameAr(String willayaNameAr) {
		this.willayaNameAr = willayaNameAr;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setWillayaNameEn(String willayaNameEn) {
		this.willayaNameEn = willayaNameEn;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setNameAr(String nameAr) {
		this.nameAr = nameAr;
	}

	public String getWillayaNameAr() {
		return willayaNameAr;
	}

	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}

	public String getWillayaNameEn() {
		return willayaNameEn;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public float getDistance() {
		return distance;
	}

	public int getLocId() {
		return locId;
	}

	public Location getLocation() {
		return location;
	}

	public String getNameAr() {
		return nameAr;
	}

	public String getNameEn() {
		return nameEn;
	}

	public String getWebsite() {
		return website;
	}

	public int getWillayaId() {
		return willayaId;
	}

	public int getCategoryId() {
		return categoryId;
	}

	/**
	 * Returns 0 because no file descriptors are written into the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Must stay in step with the Parcel constructor above; the flags argument is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(locId);
		dest.writeValue(location);
		dest.writeString(nameAr);
		dest.writeString(nameEn);
		dest.writeString(descriptionAr);
		dest.writeString(descriptionEn);
		dest.writeFloat(distance);
		dest.writeString(website);
		dest.writeString(noteAr);
		dest.writeString(noteEn);
		dest.writeString(addressAr);
		dest.writeString(addressEn);
		dest.writeInt(willayaId);
		dest.writeString(willayaNameAr);
		dest.writeString(willayaNameEn);
		dest.writeInt(categoryId);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeInt(thumbnail);
	}

	/**
	 * Android finds the Parcelable factory through a public static field that must be named
	 * CREATOR.
	 */
	public static final Parcelable.Creator CREATOR = new LocationClassCreator();

	/**
	 * Delegates to compareDistance, so two places at equal distance compare as 0 whatever their
	 * other fields.
	 */
	@Override
	public int compareTo(Object another) {
		return compareDistance((LocationClass) another);
	}
}
