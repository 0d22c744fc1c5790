package com.draleren.systems.discoverdhofar;

import android.view.View;

/**
 * Switches googleMap.a() between 1 and 4. Other values are left unchanged and exceptions are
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
            if (fragment.googleMap.a()==1) {
                fragment.googleMap.a(4);
            } else if (fragment.googleMap.a()==4) {
                fragment.googleMap.a(1);
            }
        }catch(Exception ex){
        }
    }
}
