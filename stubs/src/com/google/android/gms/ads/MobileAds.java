// Stand-in for the ads library's MobileAds: there is no ad service here, so there is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
	private MobileAds() {
	}

	public static void initialize(Context context, String appId) {
	}
}
