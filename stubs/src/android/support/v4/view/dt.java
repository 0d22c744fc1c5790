// Stand-in for the support library's page change listener (obfuscated dt).
package android.support.v4.view;

public class dt {
	/** A page became the selected one. */
	public void a(int position) {
	}
}
