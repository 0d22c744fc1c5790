// Stand-in for the support library's FragmentStatePagerAdapter.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {
	public FragmentStatePagerAdapter(FragmentManager manager) {
		super(manager);
	}

	/** Removes the page's fragment. */
	public void destroyItem(ViewGroup container, int position, Object object) {
		manager.manager.beginTransaction().remove((android.app.Fragment) object).commitNowAllowingStateLoss();
	}
}
