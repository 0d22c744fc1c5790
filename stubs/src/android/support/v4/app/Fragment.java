// Stand-in for the support library's Fragment (obfuscated names), over the platform's android.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	/** onCreateView under its obfuscated name. */
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		a(savedInstanceState);
	}

	/** onCreate under its obfuscated name. */
	public void a(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		e();
	}

	/** onDestroy under its obfuscated name. */
	public void e() {
		super.onDestroy();
	}

	/** The activity the fragment is attached to. */
	public final Activity h() {
		return getActivity();
	}
}
