package com.draleren.systems.discoverdhofar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Default params fill the parent both ways. dimmed and slideable start false,
 * so a child cannot be dragged by default.
 */
public class PanelLayoutParams extends ViewGroup.MarginLayoutParams {
    private static final int[] ATTRS = {android.R.attr.layout_weight};
    boolean dimmed;
    boolean slideable;

    public PanelLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        TypedArray ta = c.obtainStyledAttributes(attrs, ATTRS);
        ta.recycle();
    }

    public PanelLayoutParams() {
        super(MATCH_PARENT, MATCH_PARENT);
    }

    public PanelLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public PanelLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
