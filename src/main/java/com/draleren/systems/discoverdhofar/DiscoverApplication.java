/*
 * Holds one static int that any code can read or replace through the static getter and setter.
 */
package com.draleren.systems.discoverdhofar;

import android.app.Application;

public class DiscoverApplication extends Application {

	static int sharedValue=0;

	public static int getSharedValue(){
		return sharedValue;
	}

	public static void setSharedValue(int param){
		sharedValue=param;
	}

}
