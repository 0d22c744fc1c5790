/*
 * Supplies the two pages of a location's detail screen. Page 0 is a FragmentDetails and page 1 a
 * FragmentMap, both built from the location that CategoryDetailsActivity reports as current at the
 * moment the page is created.
 */
package com.draleren.systems.discoverdhofar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class DetailsPagerAdapter extends FragmentPagerAdapter {
	

	public DetailsPagerAdapter(FragmentManager fm) {
		super(fm);
		
	}
	
	

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;

		switch(position)
		{
		case 0:
			fragment = FragmentDetails.newInstance(CategoryDetailsActivity.getCurrentLocation());
			break;
		case 1:
			fragment = FragmentMap.newInstance(CategoryDetailsActivity.getCurrentLocation());
			break;
		// Positions other than 0 and 1 fall back to the details page.
		default:
			fragment = FragmentDetails.newInstance(CategoryDetailsActivity.getCurrentLocation());
			break;
		}

		return fragment;
	}

	@Override
	public int getCount() {
		// Matches the two cases in getItem.
		return 2;
	}
	
	/**
	 * Returns a drawable resource id as the item id, so page 1 and all other positions get
	 * distinct fixed ids, which FragmentPagerAdapter uses to tag and find its fragments.
	 */
	@Override
    public long getItemId(int position) {
        // give an ID different from position when position has been changed
        switch(position){
        case 1:
        	return R.drawable.tab_map;
        
        default:
            return R.drawable.tab_details;
        }
    }

}
