// Stand-in for the support library's view drag helper: captures the touched child of a parent
// through a Callback, drags it vertically within the callback's clamp, releases it through the
// callback, settles it where it is told, and reports its state to the callback.
package android.support.v4.widget;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

public class ViewDragHelper {
	/** What the helper asks and tells the parent about the dragged child. */
	public abstract static class Callback {
		/** The drag state changed (see the states above). */
		public void onViewDragStateChanged(int state) {
		}

		/** The captured child moved. */
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
		}

		/** A child was captured for dragging. */
		public void onViewCaptured(View capturedChild, int activePointerId) {
		}

		/** The captured child was let go with these velocities in pixels per second. */
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
		}

		/** How far a child can move vertically. */
		public int getViewVerticalDragRange(View child) {
			return 0;
		}

		/** Whether the touched child may be dragged. */
		public abstract boolean tryCaptureView(View child, int pointerId);

		/** Clamps the new top of the dragged child. */
		public int clampViewPositionVertical(View child, int top, int dy) {
			return 0;
		}
	}

	public static final int STATE_IDLE = 0;
	public static final int STATE_DRAGGING = 1;
	public static final int STATE_SETTLING = 2;

	private final ViewGroup parent;
	private final Callback callback;
	private final OverScroller scroller;
	private final int touchSlop;
	private final Runnable settleStep = new Runnable() {
		@Override
		public void run() {
			continueSettling();
		}
	};
	private int state = STATE_IDLE;
	private View captured;
	private VelocityTracker velocityTracker;
	private float downX;
	private float downY;
	private float lastY;

	private ViewDragHelper(ViewGroup parent, Callback callback) {
		this.parent = parent;
		this.callback = callback;
		scroller = new OverScroller(parent.getContext());
		touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
	}

	public static ViewDragHelper create(ViewGroup parent, Callback callback) {
		return new ViewDragHelper(parent, callback);
	}

	/** The drag state: idle, dragging or settling. */
	public int getViewDragState() {
		return state;
	}

	/** Settles the captured child at left/top; false when it is there already. */
	public boolean settleCapturedViewAt(int left, int top) {
		int dy = top - captured.getTop();
		if (dy == 0) {
			setState(STATE_IDLE);
			return false;
		}
		scroller.startScroll(left, captured.getTop(), 0, dy, 300);
		setState(STATE_SETTLING);
		parent.postOnAnimation(settleStep);
		return true;
	}

	public boolean shouldInterceptTouchEvent(MotionEvent ev) {
		track(ev);
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = Math.abs(ev.getY() - downY);
				if (state == STATE_IDLE && dy > touchSlop && dy > Math.abs(ev.getX() - downX)) {
					tryCapture(downX, downY);
				}
				break;
			default:
				cancel();
		}
		return state == STATE_DRAGGING;
	}

	public void processTouchEvent(MotionEvent ev) {
		track(ev);
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				tryCapture(downX, downY);
				break;
			case MotionEvent.ACTION_MOVE:
				if (state == STATE_DRAGGING) {
					dragBy(ev.getY() - lastY);
					lastY = ev.getY();
				}
				break;
			default:
				if (state == STATE_DRAGGING) {
					velocityTracker.computeCurrentVelocity(1000);
					callback.onViewReleased(captured, velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
					if (state == STATE_DRAGGING) {
						setState(STATE_IDLE);
					}
				}
				cancel();
		}
	}

	private void track(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
	}

	private void cancel() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	private void tryCapture(float x, float y) {
		for (int i = parent.getChildCount() - 1; i >= 0; i--) {
			View child = parent.getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				if (callback.tryCaptureView(child, 0)) {
					captured = child;
					lastY = y;
					callback.onViewCaptured(child, 0);
					setState(STATE_DRAGGING);
				}
				return;
			}
		}
	}

	private void dragBy(float dy) {
		int oldTop = captured.getTop();
		int top = callback.clampViewPositionVertical(captured, oldTop + (int) dy, (int) dy);
		if (top != oldTop) {
			captured.offsetTopAndBottom(top - oldTop);
			callback.onViewPositionChanged(captured, captured.getLeft(), top, 0, top - oldTop);
		}
	}

	private void continueSettling() {
		boolean more = scroller.computeScrollOffset();
		int top = scroller.getCurrY();
		int dy = top - captured.getTop();
		if (dy != 0) {
			captured.offsetTopAndBottom(dy);
			callback.onViewPositionChanged(captured, captured.getLeft(), top, 0, dy);
		}
		if (more && top != scroller.getFinalY()) {
			parent.postOnAnimation(settleStep);
		} else {
			scroller.abortAnimation();
			setState(STATE_IDLE);
		}
	}

	private void setState(int newState) {
		if (state != newState) {
			state = newState;
			callback.onViewDragStateChanged(newState);
			if (newState == STATE_IDLE) {
				captured = null;
			}
		}
	}
}
