// Stand-in for the support library's action bar activity (obfuscated v).
package android.support.v7.a;

public class v extends android.support.v4.app.z {
	/** The window's action bar; without a title bar its calls do nothing. */
	public a h() {
		return new a(getActionBar());
	}
}
