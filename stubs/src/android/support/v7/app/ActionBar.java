// Stand-in for the support library's ActionBar: hands on to the window's platform ActionBar, and
// does nothing where the window has none.
package android.support.v7.app;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

/**
 * Passes each call on to the platform action bar it wraps. When that bar is null, as for a window
 * without an action bar, every setter does nothing and newTab gives a tab whose calls do nothing
 * and whose position is -1. The support library has no such empty bar: its getSupportActionBar
 * returns null in that case.
 */
public class ActionBar {
	public static final int NAVIGATION_MODE_TABS = android.app.ActionBar.NAVIGATION_MODE_TABS;

	public static class LayoutParams extends android.app.ActionBar.LayoutParams {
		public LayoutParams(int width, int height) {
			super(width, height);
		}
	}

	/** Hears a tab's selection, unselection and reselection. */
	public interface TabListener {
		void onTabSelected(Tab tab, FragmentTransaction ft);

		void onTabUnselected(Tab tab, FragmentTransaction ft);

		void onTabReselected(Tab tab, FragmentTransaction ft);
	}

	/** A tab, over the platform's tab. */
	public static class Tab {
		final android.app.ActionBar.Tab tab;

		Tab(android.app.ActionBar.Tab tab) {
			this.tab = tab;
		}

		public Tab setIcon(Drawable icon) {
			if (tab != null) tab.setIcon(icon);
			return this;
		}

		public Tab setTabListener(final TabListener listener) {
			if (tab != null) tab.setTabListener(new android.app.ActionBar.TabListener() {
				@Override
				public void onTabSelected(android.app.ActionBar.Tab t, android.app.FragmentTransaction ft) {
					listener.onTabSelected(Tab.this, null);
				}

				@Override
				public void onTabUnselected(android.app.ActionBar.Tab t, android.app.FragmentTransaction ft) {
					listener.onTabUnselected(Tab.this, null);
				}

				@Override
				public void onTabReselected(android.app.ActionBar.Tab t, android.app.FragmentTransaction ft) {
					listener.onTabReselected(Tab.this, null);
				}
			});
			return this;
		}

		public int getPosition() {
			return tab == null ? -1 : tab.getPosition();
		}
	}

	private final android.app.ActionBar bar;

	ActionBar(android.app.ActionBar bar) {
		this.bar = bar;
	}

	public void setDisplayHomeAsUpEnabled(boolean enabled) {
		if (bar != null) bar.setDisplayHomeAsUpEnabled(enabled);
	}

	public void setDisplayShowTitleEnabled(boolean enabled) {
		if (bar != null) bar.setDisplayShowTitleEnabled(enabled);
	}

	public void setDisplayShowHomeEnabled(boolean enabled) {
		if (bar != null) bar.setDisplayShowHomeEnabled(enabled);
	}

	public void setDisplayUseLogoEnabled(boolean enabled) {
		if (bar != null) bar.setDisplayUseLogoEnabled(enabled);
	}

	public void setDisplayShowCustomEnabled(boolean enabled) {
		if (bar != null) bar.setDisplayShowCustomEnabled(enabled);
	}

	public void setDisplayOptions(int options) {
		if (bar != null) bar.setDisplayOptions(options);
	}

	public void setBackgroundDrawable(Drawable background) {
		if (bar != null) bar.setBackgroundDrawable(background);
	}

	/** Background of the tab row. */
	public void setStackedBackgroundDrawable(Drawable background) {
		if (bar != null) bar.setStackedBackgroundDrawable(background);
	}

	public void setCustomView(View view, LayoutParams layoutParams) {
		if (bar != null) bar.setCustomView(view, layoutParams);
	}

	public void hide() {
		if (bar != null) bar.hide();
	}

	public void setNavigationMode(int mode) {
		if (bar != null) bar.setNavigationMode(mode);
	}

	public Tab newTab() {
		return new Tab(bar == null ? null : bar.newTab());
	}

	public void addTab(Tab tab) {
		if (bar != null) bar.addTab(tab.tab);
	}

	public void setSelectedNavigationItem(int position) {
		if (bar != null) bar.setSelectedNavigationItem(position);
	}
}
