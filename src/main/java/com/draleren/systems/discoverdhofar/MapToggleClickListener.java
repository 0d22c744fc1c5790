package com.draleren.systems.discoverdhofar;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

/**
 * Switches the map type between normal and hybrid. Other values are left unchanged and exceptions are
 * ignored.
 */
class MapToggleClickListener implements View.OnClickListener {

    final FragmentMap fragment;

    MapToggleClickListener(FragmentMap fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try{
            if (fragment.googleMap.getMapType()==GoogleMap.MAP_TYPE_NORMAL) {
                fragment.googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            } else if (fragment.googleMap.getMapType()==GoogleMap.MAP_TYPE_HYBRID) {
                fragment.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        }catch(Exception ex){
        }
    }
}
