package com.draleren.systems.discoverdhofar;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/*################################################################################################

Class description:
 * This Class stores view components for each XML list item

################################################################################################*/
class ViewHolder {

    /**
     * Reference to the adapter that created this holder.
     */
    final CategoryListAdapter adapter;

    /**
     * There is one holder per inflated row, stored as the row view's tag. The adapter sets these
     * fields once and reuses them when the row is recycled.
     */
    TextView nameView;
    TextView willayaView;
    TextView distanceView;
    ImageView iconView;
    ProgressBar progressBar;
    ImageView mailView;
    LinearLayout textLayout;

    /**
     * Constructor that takes in a reference of the parent Custom ListView Adapter.
     *
     * @param adapter Reference of the parent Custom ListView Adapter.
     */
    ViewHolder(CategoryListAdapter adapter) {
        this.adapter = adapter;
    }
}
