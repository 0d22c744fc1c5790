// Stand-in for the support library's ActionBar.Tab (obfuscated d), over the platform's tab.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.graphics.drawable.Drawable;

public class d {
	final ActionBar.Tab tab;

	d(ActionBar.Tab tab) {
		this.tab = tab;
	}

	public d a(Drawable icon) {
		if (tab != null) tab.setIcon(icon);
		return this;
	}

	/** The listener hears the tab's selection (a), unselection (b) and reselection (c). */
	public d a(final e listener) {
		if (tab != null) tab.setTabListener(new ActionBar.TabListener() {
			@Override
			public void onTabSelected(ActionBar.Tab t, FragmentTransaction ft) {
				listener.a(d.this, null);
			}

			@Override
			public void onTabUnselected(ActionBar.Tab t, FragmentTransaction ft) {
				listener.b(d.this, null);
			}

			@Override
			public void onTabReselected(ActionBar.Tab t, FragmentTransaction ft) {
				listener.c(d.this, null);
			}
		});
		return this;
	}

	/** The tab's position. */
	public int a() {
		return tab == null ? -1 : tab.getPosition();
	}
}
