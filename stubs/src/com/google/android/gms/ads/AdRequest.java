// Stand-in for the ads library's AdRequest: the stand-in AdView loads no ad, so a request holds nothing.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
