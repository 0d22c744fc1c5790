package com.draleren.systems.discoverdhofar;

import android.app.Activity;
import android.widget.SlidingDrawer;

/**
 * A map screen with a list panel. Nothing starts it; it holds only the panel that
 * MapItemClickListener closes.
 */
public class MapActivity extends Activity {
	SlidingDrawer listPanel;
}
