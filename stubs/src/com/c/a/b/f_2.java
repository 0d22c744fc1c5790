// Stand-in for the image loader's display options builder (obfuscated name): hands on to DisplayImageOptions.Builder.
package com.c.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class f_2 {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** Image scale type; null stays null. */
	public f_2 a(com.c.a.b.a.e scaleType) {
		builder.imageScaleType(scaleType == null ? null : ImageScaleType.valueOf(scaleType.name()));
		return this;
	}

	/** Whether the view is cleared before loading. */
	public f_2 a(boolean reset) {
		builder.resetViewBeforeLoading(reset);
		return this;
	}

	public f_2 a(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	public f_2 a(com.c.a.b.c.b displayer) {
		builder.displayer(displayer);
		return this;
	}

	/** Image shown when loading fails. */
	public f_2 b(int imageRes) {
		builder.showImageOnFail(imageRes);
		return this;
	}

	/** Image shown while loading and for an empty uri. */
	public f_2 a(int imageRes) {
		builder.showImageOnLoading(imageRes);
		builder.showImageForEmptyUri(imageRes);
		return this;
	}

	/** Whether loaded images are kept in memory. */
	public f_2 b(boolean cache) {
		builder.cacheInMemory(cache);
		return this;
	}

	/** Whether loaded images are kept on disk. */
	public f_2 c(boolean cache) {
		builder.cacheOnDisk(cache);
		return this;
	}

	public d_2 a() {
		return new d_2(builder.build());
	}
}
