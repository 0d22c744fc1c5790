/*
 * Fills each row of a list of ImportantNumber entries with a name and a phone number. Fonts and
 * text sizes are set once, when a row is inflated. NumberViewHolder, kept as the row's tag,
 * carries the views to later calls that reuse the row. The language setting is read from shared
 * preferences on every getView call to choose which name is shown.
 */
package com.draleren.systems.discoverdhofar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class NumbersAdapter extends ArrayAdapter {

	ArrayList items = new ArrayList();
	final ImportantNumActivity activity;

	public NumbersAdapter(ImportantNumActivity activity, Context c,
			int textViewResourceId,ArrayList objects) {
		super(c, textViewResourceId, objects);
       this.activity=activity;
		// Replaces the field's initial list with a fresh copy of the passed list, so getView reads
		// entries as they stood at construction.
		items = new ArrayList();
		items.addAll(objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
        SharedPreferences settings =activity.getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
		String language = settings.getString("language", "not_set");
		
		View v = convertView;
		NumberViewHolder holder=null;
		if (v == null) {
			
			Typeface face = Typeface.createFromAsset(activity.getAssets(),"fonts/jf_flat_regular.ttf");
			LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.numbers_list, null);
			holder = new NumberViewHolder(this);
			holder.nameView = (TextView) v.findViewById(R.id.name);
			holder.numberView = (TextView) v.findViewById(R.id.number);
			holder.nameView.setTypeface(face);
			holder.numberView.setTypeface(face);
			// At most 600 by 900 pixels gets 14 sp text and at most 1080 by 1920 gets 16 sp; a
			// larger screen such as 1440 by 2560 matches neither and keeps the layout's sizes.
			if(activity.screenWidth<=600 && activity.screenHeight<=900){
				holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
				holder.nameView.setTypeface(face, Typeface.BOLD);
				holder.numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
			}else if(activity.screenWidth<=1080 && activity.screenHeight<=1920){
				holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
				holder.nameView.setTypeface(face, Typeface.BOLD);
				holder.numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
			}
			v.setTag(holder);
		} else {
			holder = (NumberViewHolder) v.getTag();
		}
		ImportantNumber item = (ImportantNumber) items.get(position);
		// The phone number is set the same way in every branch. Only English uses getNameEn; any
		// other value, including the not_set default, shows the Arabic name.
		if(language.equals("ar")){
			holder.nameView.setText(""+item.getNameAr());
			holder.numberView.setText(""+item.getPhoneNo());
		}else if(language.equals("en")) {
			holder.nameView.setText(""+item.getNameEn());
			holder.numberView.setText(""+item.getPhoneNo());
		}else{
			holder.nameView.setText(""+item.getNameAr());
			holder.numberView.setText(""+item.getPhoneNo());
		}
		return v;

	}
	
}
