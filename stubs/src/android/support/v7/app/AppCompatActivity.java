// Stand-in for the support library's AppCompatActivity.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
	/** The window's action bar; without a title bar its calls do nothing. */
	public ActionBar getSupportActionBar() {
		return new ActionBar(getActionBar());
	}
}
