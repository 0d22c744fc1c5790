/*
 * List item handler that closes the MapActivity's listPanel on any click, whatever the position or
 * id.
 */
package com.draleren.systems.discoverdhofar;

import android.view.View;
import android.widget.AdapterView;

class MapItemClickListener implements AdapterView.OnItemClickListener {
    final MapActivity activity;

    MapItemClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.listPanel.close();
    }

}
