package com.draleren.systems.discoverdhofar;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The caller's list is kept by reference, so b() reflects later changes to it.
 */
public class ImagePagerAdapter extends android.support.v4.app.at {

    private ArrayList imageUrls;

    public ImagePagerAdapter(android.support.v4.app.ag agr, ArrayList urls) {
        super(agr);
        imageUrls = urls;
    }

    @Override
    public Fragment a(int position) {
        ImageFragment fragment = ImageFragment.newInstance();
        // Every element must be a String, or the cast throws.
        fragment.setImageUrl((String) imageUrls.get(position));

        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
    }


    @Override
    public int b() {
        return imageUrls.size();
    }
}
