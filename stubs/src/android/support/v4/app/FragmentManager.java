// Stand-in for the support library's FragmentManager: hands on to the platform's android.app.FragmentManager.
package android.support.v4.app;

public class FragmentManager {
	final android.app.FragmentManager manager;

	/** Wraps a platform manager, such as a fragment's child fragment manager. */
	public FragmentManager(android.app.FragmentManager manager) {
		this.manager = manager;
	}
}
