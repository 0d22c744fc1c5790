// Stand-in for the support library's FragmentManager: hands on to the platform's android.app.FragmentManager.
package android.support.v4.app;

public abstract class FragmentManager {
	final android.app.FragmentManager manager;

	FragmentManager(android.app.FragmentManager manager) {
		this.manager = manager;
	}
}
