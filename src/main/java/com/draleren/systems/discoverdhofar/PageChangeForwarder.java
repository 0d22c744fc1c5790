package com.draleren.systems.discoverdhofar;

import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

/**
 * Passes each onPageSelected call to the action bar with the position unchanged.
 */
class PageChangeForwarder extends ViewPager.SimpleOnPageChangeListener {

	final CategoryDetailsActivity activity;
	final ActionBar actionBar;

	PageChangeForwarder(CategoryDetailsActivity activity,
	                    ActionBar actionBar) {
		this.activity=activity;
		this.actionBar = actionBar;
	}

	@Override
	public void onPageSelected(int position) {
		actionBar.setSelectedNavigationItem(position);
	}

}
