/*
 * Reads and writes a prebuilt SQLite database of locations, willayas, categories, images and phone
 * numbers kept in the app's database directory. installDatabase moves any existing file aside,
 * lets SQLiteOpenHelper create a placeholder, copies a file over it, then deletes or restores the
 * backup. The query methods open the shared database field read-only through openDatabase and map
 * rows into LocationClass, ImportantNumber or string arrays. Each one closes the handle before
 * returning, so every call starts with a fresh connection. saveLocations and checkIntegrity open
 * their own read-write handles in the same field, and getWillayaNames relies on whichever handle
 * its caller already opened.
 */
package com.draleren.systems.discoverdhofar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

/*################################################################################################

Class description:
 * A helper class to manipulate the application database.
 * This class contains methods for database insertion, update & search

################################################################################################*/

public class AppDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Name used by the helper's own create path, by every direct open and by the copy, and the
	 * prefix of the tmp backup name during installDatabase.
	 */
	private static String databaseName = "salalahdb";
	private final Context context;
	/**
	 * Single handle shared by every method; each public method reassigns it, so calls must not
	 * overlap, and getWillayaNames reads it as the caller left it.
	 */
	private SQLiteDatabase database;
	/**
	 * The app's private database directory, taken from the Context. Every direct open, the copy
	 * target and the existence probe build their file name from it plus databaseName.
	 */
	private String databasePath;
	public AppDatabaseHelper(Context context) {
		// Version 1 with empty onCreate and onUpgrade, so no schema comes from this class; it only
		// gets an empty file at this name for the copy to replace.
		super(context, databaseName, null, 1);
		this.context = context;
		// Parent directory of the platform's path for this name plus a trailing slash, so
		// databasePath + databaseName names the same file that getDatabasePath returns.
		databasePath = context.getDatabasePath(databaseName).getParent() + "/";
	}

	/**
	 * Creates no tables, because installDatabase writes a complete database over the file that
	 * this callback runs against.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Does nothing, so a version change runs no migration.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

    /*###############################################################
    METHOD:
        copyDatabase(Context).
    DESCRIPTION:
        Copies the database file at the specified location over the
        dummy created one.
    PARAMETERS:
        context.
    #########################################################
     */
	boolean copySucceeded = false;
	/**
	 * Any exception, including a missing source file, is logged and thrown on, so that
	 * installDatabase restores the backup.
	 */
	private void copyDataBase(Context context) throws IOException {
		try {
			File iFile = new File(context.getFilesDir() + "salalahdb");
			InputStream input = new FileInputStream(iFile);
			String outFileName = databasePath + databaseName;

			OutputStream output = new FileOutputStream(outFileName);

			// Transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of file, and a 0 return would also stop the loop; only the
			// bytes actually read are written.
			while ((length = input.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}

			// Close the streams
			output.flush();
			output.close();
			input.close();
			// Set only after both streams are flushed and closed, and the finally block chooses
			// its log line from this flag.
			copySucceeded = true;

		} catch (Exception e) {
			Log.v("in database:", "[copyDataBase] - Error");
			throw e;
		} finally {
			if (copySucceeded) {
				Log.v("in database:", "[copyDataBase] - Database copied OK!");
			} else {
				Log.v("in database:", "[copyDataBase] - Database not coppied!");
			}
		}
	}

    /*###################################################
    METHOD:
        getWillayaNames(int)
    DESCRIPTION:
        This method gets the name of the wilaya whose ID is
        the argument passed.
    RETURN VALUE:
        1. The name of the wilaya in Arabic
        2. The name of the wilaya in English
     *##################################################
     */
	private String[] getWillayaNames(int willayaId) {
		// Slot 0 holds the Arabic name and slot 1 the English one; both stay null when no willaya
		// row has this _id.
		String[] Name = new String[2];
		// Uses the handle the caller already opened and leaves it open, so it must run between the
		// caller's openDatabase and its close.
		Cursor cursor = database.rawQuery("select nameAr,nameEn from willaya where _id=? ", new String[] { Integer.toString(willayaId) });
		if (cursor.moveToFirst()) {
			Name[0] = cursor.getString(0);
			Name[1] = cursor.getString(1);
		}
		cursor.close();
		return Name;
	}

	// Creating location instances from searlchable activity
	public ArrayList searchLocations(String term) {
		ArrayList result = new ArrayList();
		openDatabase();
		// Returns at most 20 matches; locID is also aliased as _id, which puts it in column 0.
		String query1 = "select locID AS _id,locID,nameAr,nameEn,descriptionAr,descriptionEn,website,"
							+ "noteAr,noteEn,addressAr,addressEn,willayaID,categoryID,lat,lon,thumbnail "
							+ "from locationsfts where locationsfts MATCH ? LIMIT 20;";
		// Targets both name columns in one FTS expression, e.g. the term fort gives nameAr:fort OR
		// nameEn:fort, bound as the single MATCH parameter.
		String matchQuery = "nameAr:" + term + " OR nameEn:" + term;

		Cursor cursor = database.rawQuery(query1, new String[] { matchQuery });
		try {
			if (cursor.moveToFirst()) {
				do {
					LocationClass location = new LocationClass();
					location.setLocId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("locID"))));
					location.setNameAr(cursor.getString(cursor.getColumnIndex("nameAr")));
					location.setNameEn(cursor.getString(cursor.getColumnIndex("nameEn")));
					location.setDescriptionAr(cursor.getString(cursor.getColumnIndex("descriptionAr")));
					location.setDescriptionEn(cursor.getString(cursor.getColumnIndex("descriptionEn")));
					location.setWebsite(cursor.getString(cursor.getColumnIndex("website")));
					location.setNoteAr(cursor.getString(cursor.getColumnIndex("noteAr")));
					location.setNoteEn(cursor.getString(cursor.getColumnIndex("noteEn")));
					location.setAddressAr(cursor.getString(cursor.getColumnIndex("addressAr")));
					location.setAddressEn(cursor.getString(cursor.getColumnIndex("addressEn")));

					// Each row triggers a second query on the same open handle to fill in the
					// willaya names.
					int wilayaId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("willayaID")));
					location.setWillayaId(wilayaId);
					String[] wilaya = getWillayaNames(wilayaId);
					location.setWillayaNameAr(wilaya[0]);
					location.setWillayaNameEn(wilaya[1]);

					location.setCategoryId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("categoryID"))));
					// Column 0 becomes the Location's provider string, and here that column is the
					// locID text.
					Location loc = new Location(cursor.getString(0));
					loc.setLatitude(Double.parseDouble(cursor.getString(cursor.getColumnIndex("lat"))));
					loc.setLongitude(Double.parseDouble(cursor.getString(cursor.getColumnIndex("lon"))));
					location.setThumbnail(Integer.parseInt(cursor.getString(cursor.getColumnIndex("thumbnail"))));
					location.setLocation(loc);
					result.add(location);
				} while (cursor.moveToNext());

				cursor.close();
			}
			close();
		} catch (Exception e) {
			// Any parse or cursor failure ends the loop and returns the locations built before it,
			// not an empty list.
			cursor.close();
			database.close();
			return result;
		} finally {
			cursor.close();
			database.close();
		}
		return result;
	}

    /*###################################################
    METHOD:
        installDatabase(Context).
    DESCRIPTION:
        This method initiates the database installation,
        upgrade the database copies the old renameit.
        deletes it once the new database is installed.
    PARAM
        Context.
     *##################################################
     */
	public void installDatabase(Context ctx) throws IOException {
		// True only if the target file opens read-only.
		boolean dbExist = databaseExists();

		if (dbExist) {
            /* Rename the old database, database will be deleted once we're done with the update */
			File dbFile = ctx.getDatabasePath(databaseName);
			// Moves the current file to the same name plus tmp in the same directory, e.g.
			// salalahdb becomes salalahdbtmp, so a failed copy can be undone.
			dbFile.renameTo(new File(dbFile.getParentFile(), databaseName + "tmp"));
		}

		this.getReadableDatabase();   // creates the placeholder database that the copy overwrites

		try {
			copyDataBase(ctx);

			// The backup is deleted only after copyDataBase returns without throwing.
			if (dbExist) {
				File dbFile = ctx.getDatabasePath(databaseName + "tmp");
				Boolean res=dbFile.delete();
				System.out.println("Deleted form MYDb:"+res);
			}

		} catch (IOException e) {
			// Restores the backup under the original name before failing.
			File dbFile = ctx.getDatabasePath(databaseName + "tmp");
			dbFile.renameTo(new File(dbFile.getParentFile(), databaseName));

			throw new IOException("Error copying database", e);
		}
	}

    /*###################################################
    METHOD:
        saveLocations(ArrayList).
    DESCRIPTION:
        saves the locations in the locations list passed
        if location exists, gets updated other wise insert.
    PARA:
        ArrayList.
     *##################################################
     */
	public void saveLocations(ArrayList locations) {
		// Writes need their own read-write handle, because openDatabase opens read-only.
		database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
		Iterator<LocationClass> it = locations.iterator();

		ContentValues newTaskValue;
		int locID;

		while (it.hasNext()) {
			LocationClass location = it.next();
			locID = location.getLocId();
			// A NullPointerException while handling one location skips that location, and the loop
			// carries on with the next.
			try {
				// Looks the id up with an FTS MATCH on the locID column, e.g. id 15 gives where
				// locID MATCH 15; a row found means update, none means insert.
				String query = "select locID from locationsfts where locID MATCH " + locID;
				Cursor c = database.rawQuery(query, null);

				if (c.moveToFirst()){
					String where = "locID="+ locID;

					newTaskValue = new ContentValues();
					newTaskValue.put("locID", location.getLocId());
					newTaskValue.put("nameAr", location.getNameAr());
					newTaskValue.put("nameEn", location.getNameEn());
					newTaskValue.put("descriptionAr", location.getDescriptionAr());
					newTaskValue.put("descriptionEn",location.getDescriptionEn());
					newTaskValue.put("addressAr", location.getAddressAr());
					newTaskValue.put("addressEn", location.getAddressEn());
					newTaskValue.put("lat", location.getLatitude());
					newTaskValue.put("lon", location.getLongitude());
					newTaskValue.put("noteAr", location.getNoteAr());
					newTaskValue.put("noteEn", location.getNoteEn());
					newTaskValue.put("website",location.getWebsite());
					newTaskValue.put("categoryID",location.getCategoryId());
					newTaskValue.put("willayaID",location.getWillayaId());
					newTaskValue.put("thumbnail",location.getThumbnail());

					c.close();
					// The update touches only locationsfts, so the locations table keeps whatever
					// row it had for this id.
					database.update("locationsfts", newTaskValue, where, null);
					Log.i("here","updated");
				}else{

					newTaskValue = new ContentValues();
					newTaskValue.put("locID", location.getLocId());
					newTaskValue.put("nameAr", location.getNameAr());
					newTaskValue.put("nameEn", location.getNameEn());
					newTaskValue.put("descriptionAr", location.getDescriptionAr());
					newTaskValue.put("descriptionEn", location.getDescriptionEn());
					newTaskValue.put("addressAr", location.getAddressAr());
					newTaskValue.put("addressEn", location.getAddressEn());
					newTaskValue.put("lat", location.getLatitude());
					newTaskValue.put("lon", location.getLongitude());
					newTaskValue.put("noteAr", location.getNoteAr());
					newTaskValue.put("noteEn", location.getNoteEn());
					newTaskValue.put("website", location.getWebsite());
					newTaskValue.put("categoryID", location.getCategoryId());
					newTaskValue.put("willayaID", location.getWillayaId());
					newTaskValue.put("thumbnail", location.getThumbnail());

					c.close();
					// New ids get the same values in both the locations table and locationsfts.
					database.insert("locations", null,newTaskValue);
					database.insert("locationsfts", null, newTaskValue);
					Log.i("here","inserted");
				}
			}catch(NullPointerException e){

			}
		}
		// Closes the read-write handle and the helper once every location has been handled.
		AppDatabaseHelper.this.close();
	}

	/**
	 * Opens the file read-only and closes it at once. A missing or unopenable file throws
	 * SQLiteException, which leaves db null and gives false.
	 */
	public boolean databaseExists() {
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			Log.v("in database:", "[copyDataBase] - Error open");
		}

		if (db != null) {
			db.close();
		}

		return db == null ? false : true;
	}

    /*###################################################
    METHOD:
        getCategoryNames(int)
    DESCRIPTION:
        gets the category name of the category whose ID is
        the passed
    RETURN:
        Strin Array(Name in Arabic & English)
     *##################################################
     */
	public String[] getCategoryNames(int catId) {
		// Uses the same two-slot layout as getWillayaNames, with nulls when no category row
		// matches, and closes the handle before returning.
		openDatabase();
		String[] Name = new String[2];

		Cursor cursor = database.rawQuery("select nameAr,nameEn from category where _id=? ", new String[] { Integer.toString(catId) });
		if (cursor.moveToFirst()) {
			Name[0] = cursor.getString(0);
			Name[1] = cursor.getString(1);
		}
		cursor.close();
		database.close();

		return Name;
	}

    /*###################################################
    METHOD:
        getLocationsByCategory(int)
    DESCRIPTION:
        gets all the locations of certain category whose
        ID is passed.
    RETURN:
            ArrayList<LocationClass>
     *##################################################
     */
	public ArrayList getLocationsByCategory(int catId) {
		ArrayList result = new ArrayList();
		openDatabase();

		// catId becomes an FTS MATCH on categoryID with no limit, e.g. 3 gives categoryID MATCH 3,
		// which matches the token 3 but not 13 or 30.
		String query1 = "select * from locationsfts where categoryID MATCH " + catId;

		Cursor cursor = database.rawQuery(query1, null);

		if (cursor.moveToFirst()) {
			do {
				LocationClass location = new LocationClass();
				location.setLocId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("locID"))));
				location.setNameAr(cursor.getString(cursor.getColumnIndex("nameAr")));
				location.setNameEn(cursor.getString(cursor.getColumnIndex("nameEn")));
				location.setDescriptionAr(cursor.getString(cursor.getColumnIndex("descriptionAr")));
				location.setDescriptionEn(cursor.getString(cursor.getColumnIndex("descriptionEn")));
				location.setWebsite(cursor.getString(cursor.getColumnIndex("website")));
				location.setNoteAr(cursor.getString(cursor.getColumnIndex("noteAr")));
				location.setNoteEn(cursor.getString(cursor.getColumnIndex("noteEn")));
				location.setAddressAr(cursor.getString(cursor.getColumnIndex("addressAr")));
				location.setAddressEn(cursor.getString(cursor.getColumnIndex("addressEn")));

				int wilayaId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("willayaID")));
				location.setWillayaId(wilayaId);
				String[] wilaya = getWillayaNames(wilayaId);
				location.setWillayaNameAr(wilaya[0]);
				location.setWillayaNameEn(wilaya[1]);

				location.setCategoryId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("categoryID"))));
				// Column 0 of select * becomes the Location's provider string.
				Location loc = new Location(cursor.getString(0));
				loc.setLatitude(Double.parseDouble(cursor.getString(cursor.getColumnIndex("lat"))));
				loc.setLongitude(Double.parseDouble(cursor.getString(cursor.getColumnIndex("lon"))));
				location.setThumbnail(Integer.parseInt(cursor.getString(cursor.getColumnIndex("thumbnail"))));
				location.setLocation(loc);
				result.add(location);
			}while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return result;
	}

	/**
	 * Each call assigns a new read-only handle to the shared field, and the caller closes it when
	 * done.
	 */
	public void openDatabase() {
		try {
			database = SQLiteDatabase.openDatabase(databasePath + databaseName, null,	SQLiteDatabase.OPEN_READONLY);
		} catch (Exception e) {
			database.close();
		}
	}

	public String checkIntegrity() {
		// Opened for writing: SQLite 3.44 checks an FTS4 table's index through a write, so on a
		// read-only handle quick_check reports the locationsfts table as unverifiable.
		database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
		// quick_check gives a single row reading ok when it finds no problems, or one row per
		// problem; only the first row's text is returned, and null if no row comes back.
		Cursor cursor = database.rawQuery("pragma quick_check;", null);
		String result = null;
		if (cursor.moveToFirst()) {
			result = cursor.getString(0);
		}
		database.close();
		return result;
	}

	// get location images
	public String[] getImageUrls(int locID) {
		String[] urls = null;
		int count = 0;
		openDatabase();

		// Counts this id's image rows first so the array can be sized, e.g. three rows give a
		// three-slot array.
		Cursor cursor = database.rawQuery("select count(*) from images where _id=? ", new String[] { Integer.toString(locID) });
		try {
			if (cursor.moveToFirst()) {
				count = Integer.parseInt(cursor.getString(0));
			}

			// No images gives an empty array rather than null; null comes back only when a query
			// or parse throws.
			if (count == 0) {
				urls = new String[count];
				this.close();
				return urls;
			} else {
				urls = new String[count];
				Cursor cursor2 = database.rawQuery("select imgurl from images where _id=? ", new String[] { Integer.toString(locID) });
				if (cursor2.moveToFirst()) {
					// Fills exactly count slots, in the order the cursor returns rows.
					for (int j = 0; j < count; j++) {
						urls[j] = cursor2.getString(0);
						cursor2.moveToNext();
					}
				}
				cursor2.close();
			}
		} catch (Exception e) {
			cursor.close();
			database.close();
			return null;
		} finally {
			cursor.close();
			database.close();
		}
		cursor.close();
		this.close();
		return urls;
	}

	/**
	 * Closes the shared handle if one was ever assigned, then the connection the helper itself
	 * holds from getReadableDatabase.
	 */
	@Override
	public synchronized void close() { // in case we opened any, make sure we close
		if (database != null)
			database.close();
		super.close();
	}

	/**
	 * Every row of importantNum becomes an ImportantNumber; phoneNo is parsed into an int, so
	 * leading zeros are lost and non-digit text throws NumberFormatException.
	 */
	public ArrayList getImportantNumbers() {
		ArrayList result = new ArrayList();
		openDatabase();
		Cursor cursor = database.rawQuery("select * from importantNum", null);
		if (cursor.moveToFirst()) {
			do {
				ImportantNumber impNum = new ImportantNumber();
				impNum.setNameAr(cursor.getString(cursor.getColumnIndex("nameAr")));
				impNum.setNameEn(cursor.getString(cursor.getColumnIndex("nameEn")));
				impNum.setPhoneNo(Integer.parseInt(cursor.getString(cursor.getColumnIndex("phoneNo"))));
				result.add(impNum);
			}while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return result;
	}

	/**
	 * Follows the same count-then-fill pattern as getImageUrls against the numbers table: an empty
	 * array for no rows, null on any exception.
	 */
	public String[] getPhoneNumbers(int locID) {
		String[] numbers = null;
		int count = 0;
		openDatabase();
		Cursor cursor = database.rawQuery("select count(*) from numbers where _id=? ", new String[] { Integer.toString(locID) });
		try {
			if (cursor.moveToFirst()) {
				count = Integer.parseInt(cursor.getString(0));
			}
			if (count == 0) {
				numbers = new String[count];
				AppDatabaseHelper.this.close();
				return numbers;
			} else {
				numbers = new String[count];
				Cursor cursor2 = database.rawQuery("select number from numbers where _id=? ", new String[] { Integer.toString(locID) });
				if (cursor2.moveToFirst()) {
					for (int j = 0; j < count; j++) {
						numbers[j] = cursor2.getString(0);
						cursor2.moveToNext();
					}
				}
				cursor2.close();
			}
		} catch (Exception e) {
			cursor.close();
			database.close();
			return null;
		} finally {
			cursor.close();
			database.close();
		}
		AppDatabaseHelper.this.close();
		return numbers;
	}
}
