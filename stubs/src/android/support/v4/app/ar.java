// Stand-in for the support library's fragment pager adapter (obfuscated ar): puts the fragment for a
// position into the pager. getItem/getCount/getItemId and a(int)/b()/b(int) are the same calls under
// two names; a subclass overrides one set and the other hands on to it.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class ar {
	final FragmentManager manager;

	public ar(FragmentManager manager) {
		this.manager = manager;
	}

	public Fragment getItem(int position) {
		return a(position);
	}

	public Fragment a(int position) {
		return getItem(position);
	}

	public int getCount() {
		return b();
	}

	public int b() {
		return getCount();
	}

	public long getItemId(int position) {
		return b(position);
	}

	public long b(int position) {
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
