package com.draleren.systems.discoverdhofar;

import android.support.v4.view.dt;

/**
 * Passes each a(int) call to pageListener with the position unchanged.
 */
class PageChangeForwarder extends dt {

	final CategoryDetailsActivity activity;
	final android.support.v7.a.a pageListener;

	PageChangeForwarder(CategoryDetailsActivity activity,
	                    android.support.v7.a.a pageListener) {
		this.activity=activity;
		this.pageListener = pageListener;
	}

	@Override
	public void a(int position) {
		pageListener.a(position);
	}

}
