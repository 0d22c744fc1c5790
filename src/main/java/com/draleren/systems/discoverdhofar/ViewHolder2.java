/*
 * Caches the views of one category row; CategoryAdapter looks them up once and stores the holder
 * as the row's tag so recycled rows reuse them.
 */
package com.draleren.systems.discoverdhofar;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class ViewHolder2 {
	TextView nameView,cityView,distanceView;
	ImageView iconView,mailImageView;
	ProgressBar progressView;
	LinearLayout textLayout;
	final CategoryAdapter adapter;

	ViewHolder2(CategoryAdapter categoryAdapter) {
		this.adapter = categoryAdapter;
	}

}
