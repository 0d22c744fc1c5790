package com.draleren.systems.discoverdhofar;

import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

/**
 * Passes each onPageSelected call to pageListener with the position unchanged.
 */
class PageChangeForwarder extends ViewPager.SimpleOnPageChangeListener {

	final CategoryDetailsActivity activity;
	final ActionBar pageListener;

	PageChangeForwarder(CategoryDetailsActivity activity,
	                    ActionBar pageListener) {
		this.activity=activity;
		this.pageListener = pageListener;
	}

	@Override
	public void onPageSelected(int position) {
		pageListener.setSelectedNavigationItem(position);
	}

}
