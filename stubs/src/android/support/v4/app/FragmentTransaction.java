// Stand-in for the support library's FragmentTransaction: only passed, never used.
package android.support.v4.app;

public class FragmentTransaction {
}
