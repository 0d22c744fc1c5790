// Stand-in for the support library's fragment manager implementation (obfuscated ag).
package android.support.v4.app;

public class ag extends FragmentManager {
	public ag(android.app.FragmentManager manager) {
		super(manager);
	}
}
