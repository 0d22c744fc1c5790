// Stand-in for the image loader (obfuscated name): hands on to universal-image-loader's ImageLoader.
package com.c.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class g_2 {
	private static final g_2 INSTANCE = new g_2();

	private g_2() {
	}

	/** The single instance. */
	public static g_2 a() {
		return INSTANCE;
	}

	/** Sets up the loader; later calls are ignored by the loader. */
	public void a(h configuration) {
		ImageLoader.getInstance().init(configuration.configuration);
	}

	/** Loads the image at the uri into the view. */
	public void a(String uri, ImageView view) {
		ImageLoader.getInstance().displayImage(uri, view);
	}

	/** Loads the image at the uri into the view, reporting to the listener. */
	public void a(String uri, ImageView view, com.c.a.b.f.a listener) {
		ImageLoader.getInstance().displayImage(uri, view, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View v) {
				listener.a(imageUri, v);
			}

			@Override
			public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
				listener.a(imageUri, v, loadedImage);
			}

			@Override
			public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
				listener.a(imageUri, v, new com.c.a.b.a.b(failReason));
			}

			@Override
			public void onLoadingCancelled(String imageUri, View v) {
				listener.b(imageUri, v);
			}
		});
	}
}
