/*
 * Supplies the two pages of the main pager: a FirstFragment at position 0 and a SecondFragment at
 * position 1.
 */
package com.draleren.systems.discoverdhofar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MainPagerAdapter extends FragmentPagerAdapter {

    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager main) {
        super(main);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment main;
        switch (position) {
            case 0:
                main = FirstFragment.newInstance("FirstFragment, Instance 1");
                break;
            case 1:
                main = SecondFragment.newInstance("SecondFragment, Instance 1");
                break;
            default:
                main = FirstFragment.newInstance("FirstFragment, Instance 1");
                break;
        }
        return main;
    }

    @Override
    public int getCount() {
        // Fixed at two, which matches the cases handled in getItem.
        return 2;
    }
}
