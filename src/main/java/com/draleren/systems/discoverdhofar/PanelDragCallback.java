/*
 * Connects a ViewDragHelper to SlidingUpPanelLayout: it limits dragging to slideable children,
 * keeps the panel's top inside its slide range, reports each move to onPanelDragged, and on
 * release picks a resting top for the helper to settle at. When the helper goes idle it compares
 * slideOffset with 0 and the anchor offset and fires the matching listener, storing the new
 * slideState so a repeated idle event does not fire it again. It reads and writes the layout's
 * fields directly.
 */
package com.draleren.systems.discoverdhofar;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class PanelDragCallback extends ViewDragHelper.Callback {
    final SlidingUpPanelLayout panel;

    PanelDragCallback(SlidingUpPanelLayout slidingUpPanelLayout) {
        this.panel = slidingUpPanelLayout;
    }

    // Drag state changed: once idle, report the state the panel settled in.
    @Override
    public void onViewDragStateChanged(int state) {
        int anchorPoint;
        // The anchor is turned into whole pixels and back, as in onViewReleased; for anchorPoint
        // 0.5 and slideRange 301 this gives 150, and the offset compared below is 150 / 301, about
        // 0.498.
        anchorPoint = (int) (this.panel.anchorPoint * this.panel.slideRange);
        if (this.panel.dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            // An offset of exactly 0 counts as expanded; any offset that is neither 0 nor the
            // anchor offset counts as collapsed.
            if (this.panel.slideOffset == 0.0f) {
                if (this.panel.slideState != PanelState.EXPANDED) {
                    this.panel.updateObscuredViewVisibility();
                    this.panel.dispatchOnPanelExpanded(this.panel.slideableView);
                    this.panel.slideState = PanelState.EXPANDED;
                }
            } else if (this.panel.slideOffset == (float) anchorPoint / this.panel.slideRange) {
                if (this.panel.slideState != PanelState.ANCHORED) {
                    this.panel.updateObscuredViewVisibility();
                    this.panel.dispatchOnPanelAnchored(this.panel.slideableView);
                    this.panel.slideState = PanelState.ANCHORED;
                }
            } else if (this.panel.slideState != PanelState.COLLAPSED) {
                this.panel.dispatchOnPanelCollapsed(this.panel.slideableView);
                this.panel.slideState = PanelState.COLLAPSED;
            }
        }
    }

    // View captured for dragging.
    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        // Runs setAllChildrenVisible at the start of each drag, before any position callback.
        this.panel.setAllChildrenVisible();
    }

    // View position changed while dragging.
    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // The new top drives the panel's offset update; invalidate then requests a redraw.
        this.panel.onPanelDragged(top);
        this.panel.invalidate();
    }

    // Vertical drag range.
    @Override
    public int getViewVerticalDragRange(View child) {
        return this.panel.slideRange;
    }

    // Only slideable children can be captured, unless dragging is disabled.
    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        if (this.panel.isUnableToDrag) {
            return false;
        }
        // The cast expects every child to use PanelLayoutParams; slideable starts false, so a
        // child must be marked before it can be captured.
        return ((PanelLayoutParams) child.getLayoutParams()).slideable;
    }

    // Clamps the vertical position to the slide range.
    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        int collapsedTop;
        int expandedTop;
        // When sliding up the allowed tops run from getSlidingTop() to that plus slideRange;
        // otherwise they end at the top padding. With a sliding top of 100 and a range of 400, a
        // requested top of 700 becomes 500 and one of 50 becomes 100.
        if (this.panel.isSlidingUp) {
            collapsedTop = this.panel.getSlidingTop();
            expandedTop = collapsedTop + this.panel.slideRange;
        } else {
            expandedTop = this.panel.getPaddingTop();
            collapsedTop = expandedTop - this.panel.slideRange;
        }
        return Math.min(Math.max(top, collapsedTop), expandedTop);
    }

    // View released: settle at the collapsed, anchored or expanded position.
    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        int target;
        float nextSlideOffset;
        float currentSlideOffset;
        int baseAnchorPos;
        float anchorSlideOffset;
        // target starts at getSlidingTop(), or that minus slideRange when not sliding up; the
        // branches below add nothing, the anchor distance or the full range.
        target = this.panel.isSlidingUp ? this.panel.getSlidingTop() : this.panel.getSlidingTop() - this.panel.slideRange;
        if (this.panel.anchorPoint != 0.0f) {
            if (this.panel.isSlidingUp) {
                currentSlideOffset = this.panel.anchorPoint;
                baseAnchorPos = (int) (this.panel.slideRange * currentSlideOffset);
                anchorSlideOffset = (float) baseAnchorPos / this.panel.slideRange;
            } else {
                // Both branches give the same anchor offset, because panelHeight - anchorPos
                // equals baseAnchorPos.
                baseAnchorPos = (int) (this.panel.slideRange * this.panel.anchorPoint);
                int anchorPos = this.panel.panelHeight - baseAnchorPos;
                anchorSlideOffset = (float) (this.panel.panelHeight - anchorPos) / this.panel.slideRange;
            }
            // The cut-off sits midway between the anchor offset and 1; for an anchor offset of 0.5
            // it is 0.75. With zero yvel, an offset of 0.75 or more adds the full range, one from
            // 0.25 up to 0.75 adds the anchor distance, and one below 0.25 adds nothing; any
            // positive yvel adds the full range.
            nextSlideOffset = (1.0f + anchorSlideOffset) / 2.0f;
            if (yvel > 0.0f || (yvel == 0.0f && this.panel.slideOffset >= nextSlideOffset)) {
                target += this.panel.slideRange;
            } else if (yvel == 0.0f && this.panel.slideOffset < nextSlideOffset && this.panel.slideOffset >= anchorSlideOffset / 2.0f) {
                target = (int) (target + this.panel.slideRange * this.panel.anchorPoint);
            }
        } else {
            // Without an anchor, a positive yvel or an offset past 0.5 adds the full range;
            // otherwise the panel returns to the starting target.
            if (yvel > 0.0f || (yvel == 0.0f && this.panel.slideOffset > 0.5f)) {
                target += this.panel.slideRange;
            }
        }
        // The left edge is kept so the panel only moves vertically; invalidate requests a redraw
        // so the settle can advance.
        this.panel.dragHelper.settleCapturedViewAt(releasedChild.getLeft(), target);
        this.panel.invalidate();
    }
}
