// Stand-in for the ads library's AdView: loading shows an empty light-grey banner, no ad and no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private static final int BANNER_COLOUR = 0xFFDDDDDD;
	private static final int BANNER_HEIGHT_DP = 50;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(BANNER_COLOUR);
		setMinimumHeight(Math.round(BANNER_HEIGHT_DP * getResources().getDisplayMetrics().density));
		requestLayout();
	}
}
