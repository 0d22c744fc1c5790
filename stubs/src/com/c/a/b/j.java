// Stand-in for the image loader's configuration builder (obfuscated name): hands on to ImageLoaderConfiguration.Builder.
package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class j {
	private final ImageLoaderConfiguration.Builder builder;

	public j(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** Default display options. */
	public j a(d_2 options) {
		builder.defaultDisplayImageOptions(options.options);
		return this;
	}

	public h a() {
		return new h(builder.build());
	}
}
