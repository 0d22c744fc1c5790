/*
 * Page fragment whose view is inflated from fragment_main. The text given to newInstance is stored
 * in its arguments under "msg".
 */
package com.draleren.systems.discoverdhofar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FirstFragment extends android.support.v4.app.Fragment {

    String label = "default";

    /**
     * The argument bundle is kept by the framework and restored when the fragment is recreated.
     */
    public static FirstFragment newInstance(String text) {
        FirstFragment f = new FirstFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);

        // Lets the root view take focus when it is touched.
        v.setFocusableInTouchMode(true);
        return v;
    }


}
