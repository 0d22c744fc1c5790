/*
 * Callbacks for a panel reaching anchored, collapsed or expanded, and for sliding.
 */
package com.draleren.systems.discoverdhofar;

import android.view.View;

public interface PanelSlideListener {
    void onPanelAnchored(View view);

    void onPanelCollapsed(View view);

    void onPanelExpanded(View view);

    void onPanelSlide(View view, float f);
}
