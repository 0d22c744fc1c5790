/*
 * Caches a numbers row's name and phone text views so a recycled row skips findViewById.
 */
package com.draleren.systems.discoverdhofar;

import android.widget.TextView;

class NumberViewHolder {

    TextView nameView, numberView;
    final NumbersAdapter adapter;

    NumberViewHolder(NumbersAdapter numbersAdapter) {
        this.adapter = numbersAdapter;
    }
}
