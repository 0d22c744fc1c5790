/*
 * Pages through a list of image URLs and creates a new ImageFragment for each position with the
 * URL at that index. As a FragmentStatePagerAdapter it saves and destroys fragments that scroll
 * away, so only pages near the current one stay in memory.
 */
package com.draleren.systems.discoverdhofar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The caller's list is kept by reference, so getCount() reflects later changes to it.
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList imageUrls;

    public ImagePagerAdapter(FragmentManager fm, ArrayList urls) {
        super(fm);
        imageUrls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        ImageFragment fragment = ImageFragment.newInstance();
        // The list is raw, so each entry is cast to String; a non-String entry throws
        // ClassCastException here.
        fragment.setImageUrl((String) imageUrls.get(position));

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


    @Override
    public int getCount() {
        return imageUrls.size();
    }
}
