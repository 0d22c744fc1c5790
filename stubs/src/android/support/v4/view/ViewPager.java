// Stand-in for the support library's ViewPager: shows the adapter's current page, makes its
// neighbours ready beside it, and moves one page on a horizontal swipe or on setCurrentItem. A swipe
// over a child that can still scroll that way (an inner pager) is left to the child.
package android.support.v4.view;

import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
	/** Hears which page became the selected one. */
	public static class SimpleOnPageChangeListener {
		public void onPageSelected(int position) {
		}
	}

	private final SparseArray<Fragment> pages = new SparseArray<>();
	private final int touchSlop;
	private FragmentPagerAdapter adapter;
	private SimpleOnPageChangeListener listener;
	private int current;
	private float downX;
	private float downY;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(FragmentPagerAdapter adapter) {
		this.adapter = adapter;
		current = 0;
		populate();
	}

	public void setOnPageChangeListener(SimpleOnPageChangeListener listener) {
		this.listener = listener;
	}

	public void setCurrentItem(int item) {
		if (adapter == null) {
			return;
		}
		item = Math.max(0, Math.min(item, adapter.getCount() - 1));
		if (item == current) {
			return;
		}
		current = item;
		populate();
		requestLayout();
		if (listener != null) {
			listener.onPageSelected(item);
		}
	}

	private void populate() {
		int last = Math.min(adapter.getCount() - 1, current + 1);
		for (int i = Math.max(0, current - 1); i <= last; i++) {
			if (pages.get(i) == null) {
				pages.put(i, adapter.instantiateItem(this, i));
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < pages.size(); i++) {
			View page = pages.valueAt(i).getView();
			if (page != null && page.getParent() == this) {
				int left = (pages.keyAt(i) - current) * width;
				page.layout(left, 0, left + width, b - t);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			return false;
		}
		float dx = ev.getX() - downX;
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dx) > touchSlop
				&& Math.abs(dx) > Math.abs(ev.getY() - downY) && !canScroll(this, false, dx, (int) ev.getX(), (int) ev.getY());
	}

	/** Whether a view under the point (v's coordinates), or v itself when checkV, can still scroll against dx. */
	private static boolean canScroll(View v, boolean checkV, float dx, int x, int y) {
		if (v instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) v;
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View child = group.getChildAt(i);
				int cx = x + v.getScrollX() - child.getLeft();
				int cy = y + v.getScrollY() - child.getTop();
				if (cx >= 0 && cx < child.getWidth() && cy >= 0 && cy < child.getHeight() && canScroll(child, true, dx, cx, cy)) {
					return true;
				}
			}
		}
		return checkV && v.canScrollHorizontally(dx < 0 ? 1 : -1);
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		return adapter != null && (direction < 0 ? current > 0 : current < adapter.getCount() - 1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop
				&& getParent() != null) {
			// This pager drags now: the pagers around it keep out of this gesture
			getParent().requestDisallowInterceptTouchEvent(true);
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			if (Math.abs(dx) > touchSlop) {
				setCurrentItem(current + (dx < 0 ? 1 : -1));
			}
		}
		return true;
	}
}
