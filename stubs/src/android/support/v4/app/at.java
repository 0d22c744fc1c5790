// Stand-in for the support library's fragment state pager adapter (obfuscated at).
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class at extends ar {
	public at(ag manager) {
		super(manager);
	}

	/** Removes the page's fragment (destroyItem). */
	public void a(ViewGroup container, int position, Object object) {
		manager.manager.beginTransaction().remove((android.app.Fragment) object).commitNowAllowingStateLoss();
	}
}
