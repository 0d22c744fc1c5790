// Stand-in for the image loader's fade-in displayer (obfuscated name): universal-image-loader's FadeInBitmapDisplayer.
package com.c.a.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b extends FadeInBitmapDisplayer {
	public b(int durationMs) {
		super(durationMs);
	}
}
