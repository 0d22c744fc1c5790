// Stand-in for the support library's FragmentActivity, over the platform's Activity.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
	/** The fragment manager the pager adapters use. */
	public FragmentManager getSupportFragmentManager() {
		return new FragmentManager(getFragmentManager());
	}
}
