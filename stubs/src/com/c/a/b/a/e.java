// Stand-in for the image loader's scale types (obfuscated name), named as universal-image-loader's ImageScaleType.
package com.c.a.b.a;

public enum e {
	EXACTLY_STRETCHED
}
