// Stand-in for the support library's fragment activity (obfuscated z), over the platform's Activity.
package android.support.v4.app;

import android.app.Activity;

public class z extends Activity {
	/** The fragment manager the pager adapters use. */
	public ag f() {
		return new ag(getFragmentManager());
	}
}
