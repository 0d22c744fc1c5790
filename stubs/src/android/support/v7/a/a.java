// Stand-in for the support library's ActionBar (obfuscated a): hands on to the window's platform
// ActionBar, and does nothing where the window has none.
package android.support.v7.a;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.view.View;

public class a {
	private final ActionBar bar;

	a(ActionBar bar) {
		this.bar = bar;
	}

	/** Home as up. */
	public void a(boolean enabled) {
		if (bar != null) bar.setDisplayHomeAsUpEnabled(enabled);
	}

	/** Show the title. */
	public void b(boolean enabled) {
		if (bar != null) bar.setDisplayShowTitleEnabled(enabled);
	}

	/** Show home. */
	public void c(boolean enabled) {
		if (bar != null) bar.setDisplayShowHomeEnabled(enabled);
	}

	/** Use the logo. */
	public void d(boolean enabled) {
		if (bar != null) bar.setDisplayUseLogoEnabled(enabled);
	}

	/** Show the custom view. */
	public void e(boolean enabled) {
		if (bar != null) bar.setDisplayShowCustomEnabled(enabled);
	}

	/** All display options at once. */
	public void b(int options) {
		if (bar != null) bar.setDisplayOptions(options);
	}

	public void a(Drawable background) {
		if (bar != null) bar.setBackgroundDrawable(background);
	}

	/** Background of the tab row. */
	public void b(Drawable background) {
		if (bar != null) bar.setStackedBackgroundDrawable(background);
	}

	public void a(View view, b layoutParams) {
		if (bar != null) bar.setCustomView(view, layoutParams);
	}

	/** Hides the bar. */
	public void c() {
		if (bar != null) bar.hide();
	}

	/** Navigation mode; 2 shows tabs. */
	public void c(int mode) {
		if (bar != null) bar.setNavigationMode(mode);
	}

	/** A new tab. */
	public d b() {
		return new d(bar == null ? null : bar.newTab());
	}

	public void a(d tab) {
		if (bar != null) bar.addTab(tab.tab);
	}

	/** Selects the tab at this position. */
	public void a(int position) {
		if (bar != null) bar.setSelectedNavigationItem(position);
	}
}
