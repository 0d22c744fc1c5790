// Stand-in for the image loader's loading listener (obfuscated name); g_2 adapts it to universal-image-loader's.
package com.c.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.c.a.b.a.b;

public interface a {
	/** Loading started. */
	void a(String imageUri, View view);

	/** Loading finished with the image. */
	void a(String imageUri, View view, Bitmap loadedImage);

	/** Loading failed. */
	void a(String imageUri, View view, b failReason);

	/** Loading was cancelled. */
	void b(String imageUri, View view);
}
