// Stand-in for the support library's ActionBar.TabListener (obfuscated e).
package android.support.v7.a;

import android.support.v4.app.au;

public interface e {
	void a(d tab, au ft);

	void b(d tab, au ft);

	void c(d tab, au ft);
}
