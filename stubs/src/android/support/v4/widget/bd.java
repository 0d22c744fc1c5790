// Stand-in for the support library's drag helper callback (obfuscated bd), used by ViewDragHelper.
package android.support.v4.widget;

import android.view.View;

public abstract class bd {
	/** The drag state changed (see ViewDragHelper's states). */
	public void a(int state) {
	}

	/** A child was captured for dragging. */
	public void a(View capturedChild, int activePointerId) {
	}

	/** The captured child moved. */
	public void a(View changedView, int left, int top, int dx, int dy) {
	}

	/** The captured child was let go with these velocities in pixels per second. */
	public void a(View releasedChild, float xvel, float yvel) {
	}

	/** How far a child can move vertically. */
	public int b(View child) {
		return 0;
	}

	/** Whether the touched child may be dragged. */
	public abstract boolean b(View child, int pointerId);

	/** Clamps the new top of the dragged child. */
	public int b(View child, int top, int dy) {
		return 0;
	}
}
