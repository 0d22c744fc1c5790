// Stand-in for the support library's FragmentPagerAdapter: puts the fragment for a position into the pager.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
	final FragmentManager manager;

	public FragmentPagerAdapter(FragmentManager manager) {
		this.manager = manager;
	}

	public abstract Fragment getItem(int position);

	public abstract int getCount();

	public long getItemId(int position) {
		return position;
	}

	/** Adds the position's fragment to the container, or finds the one added before. */
	public android.app.Fragment instantiateItem(ViewGroup container, int position) {
		String tag = "android:switcher:" + container.getId() + ":" + getItemId(position);
		android.app.Fragment fragment = manager.manager.findFragmentByTag(tag);
		if (fragment == null) {
			fragment = getItem(position);
			manager.manager.beginTransaction().add(container.getId(), fragment, tag).commitNowAllowingStateLoss();
		}
		return fragment;
	}
}
