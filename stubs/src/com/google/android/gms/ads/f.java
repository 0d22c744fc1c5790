// Stand-in for the ads library's request builder (obfuscated name); the built request is this same object.
package com.google.android.gms.ads;

public final class f {
	/** Builds the request. */
	public f a() {
		return this;
	}
}
