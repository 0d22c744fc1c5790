package com.draleren.systems.discoverdhofar;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Holds a main view (the first child) and a panel (the second child) that slides up over it. The
 * collapsed panel shows panelHeight pixels at the bottom; a vertical drag moves it through the drag
 * helper and PanelDragCallback, and on release it settles collapsed or expanded. It starts expanded.
 * slideOffset is 0 when expanded and 1 when collapsed.
 */
public class SlidingUpPanelLayout extends ViewGroup {
	final ViewDragHelper dragHelper;
	PanelSlideListener panelSlideListener;
	View slideableView;
	PanelState slideState = PanelState.EXPANDED;
	float slideOffset;
	float anchorPoint = 0.0f;
	int slideRange;
	int panelHeight;
	boolean isSlidingUp = true;
	boolean isUnableToDrag;
	private boolean enableDragViewTouchEvents;
	private ListView scrollableView;
	private int scrollableViewOffset;
	private boolean firstLayout = true;
	private float downX;
	private float downY;

	public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		dragHelper = ViewDragHelper.create(this, new PanelDragCallback(this));
	}

	/** With false, a touch on the collapsed panel drags it and does not reach the panel's views. */
	public void setEnableDragViewTouchEvents(boolean enabled) {
		enableDragViewTouchEvents = enabled;
	}

	public void setPanelHeight(int height) {
		panelHeight = height;
		requestLayout();
	}

	/**
	 * In the expanded panel, a drag that starts more than offset pixels below the panel's top
	 * scrolls this list while it can scroll that way, instead of moving the panel.
	 */
	public void setScrollableView(ListView view, int offset) {
		scrollableView = view;
		scrollableViewOffset = offset;
	}

	public void setPanelSlideListener(PanelSlideListener listener) {
		panelSlideListener = listener;
	}

	/** The panel's top when expanded. */
	int getSlidingTop() {
		return getMeasuredHeight() - getPaddingBottom() - slideableView.getMeasuredHeight();
	}

	void onPanelDragged(int newTop) {
		slideOffset = (float) (newTop - getSlidingTop()) / slideRange;
		if (panelSlideListener != null) {
			panelSlideListener.onPanelSlide(slideableView, slideOffset);
		}
	}

	void dispatchOnPanelExpanded(View panel) {
		if (panelSlideListener != null) {
			panelSlideListener.onPanelExpanded(panel);
		}
	}

	void dispatchOnPanelCollapsed(View panel) {
		if (panelSlideListener != null) {
			panelSlideListener.onPanelCollapsed(panel);
		}
	}

	void dispatchOnPanelAnchored(View panel) {
		if (panelSlideListener != null) {
			panelSlideListener.onPanelAnchored(panel);
		}
	}

	/** Hides the main view while an opaque panel covers it all. */
	void updateObscuredViewVisibility() {
		View main = getChildAt(0);
		boolean covered = slideableView.isOpaque() && slideableView.getTop() <= main.getTop()
				&& slideableView.getBottom() >= main.getBottom();
		main.setVisibility(covered ? INVISIBLE : VISIBLE);
	}

	void setAllChildrenVisible() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i).getVisibility() == INVISIBLE) {
				getChildAt(i).setVisibility(VISIBLE);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			((PanelLayoutParams) child.getLayoutParams()).slideable = i == 1;
			child.measure(childWidth, childHeight);
		}
		slideableView = getChildAt(1);
		slideRange = slideableView.getMeasuredHeight() - panelHeight;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (firstLayout) {
			switch (PanelStateSwitchMap.CASES[slideState.ordinal()]) {
				case 1:
					slideOffset = 0.0f;
					break;
				case 2:
					slideOffset = anchorPoint;
					break;
				default:
					slideOffset = 1.0f;
			}
			firstLayout = false;
		}
		View main = getChildAt(0);
		main.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + main.getMeasuredWidth(),
				getPaddingTop() + main.getMeasuredHeight());
		int top = getSlidingTop() + (int) (slideOffset * slideRange);
		slideableView.layout(getPaddingLeft(), top, getPaddingLeft() + slideableView.getMeasuredWidth(),
				top + slideableView.getMeasuredHeight());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			isUnableToDrag = false;
			downX = ev.getX();
			downY = ev.getY();
			if (!enableDragViewTouchEvents && slideState == PanelState.COLLAPSED && downY >= slideableView.getTop()) {
				return true;
			}
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float dy = ev.getY() - downY;
			// A sideways move is no drag, nor one that the expanded list can scroll itself.
			if (Math.abs(ev.getX() - downX) > Math.abs(dy) || slideState == PanelState.EXPANDED && scrollableView != null
					&& downY > slideableView.getTop() + scrollableViewOffset
					&& scrollableView.canScrollVertically(dy > 0 ? -1 : 1)) {
				isUnableToDrag = true;
			}
		}
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		dragHelper.processTouchEvent(ev);
		return true;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new PanelLayoutParams();
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof MarginLayoutParams ? new PanelLayoutParams((MarginLayoutParams) p) : new PanelLayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof PanelLayoutParams;
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new PanelLayoutParams(getContext(), attrs);
	}
}
