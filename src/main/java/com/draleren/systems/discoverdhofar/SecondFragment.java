/*
 * Page fragment for the second pager position. Its view comes from fragment_main2, and newInstance
 * stores the given text under "msg" in the argument bundle.
 */
package com.draleren.systems.discoverdhofar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SecondFragment extends android.support.v4.app.Fragment{


    public static SecondFragment newInstance(String text) {

        SecondFragment f = new SecondFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here, because the pager adds it itself.
        View v = inflater.inflate(R.layout.fragment_main2, container, false);
        return v;
    }
}
