/*
 * Builds each row of a place list from a LocationClass entry. On every call it reads the language
 * setting from shared preferences, sizes the row's views from the activity's screen width and
 * height, fills the name, area and distance text, and loads a thumbnail through the activity.
 * ViewHolder2, stored as the row's tag, carries the looked-up child views so recycled rows skip
 * findViewById. Rows are read from a private copy of the list given to the constructor.
 */
package com.draleren.systems.discoverdhofar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

class CategoryAdapter extends ArrayAdapter {

	/**
	 * getView indexes this copy, not the list that ArrayAdapter keeps, so the two must hold the
	 * same entries for positions to line up.
	 */
	private ArrayList items = new ArrayList();
	final CategoryActivity activity;

	public CategoryAdapter(CategoryActivity activity, Context c,
			int textViewResourceId, ArrayList objects) {
		super(c, textViewResourceId, objects);
		this.activity=activity;
		items.addAll(objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
        // The language is read again for every row, so a changed setting shows on the next row
        // drawn; not_set is returned when nothing is stored.
        SharedPreferences settings =activity.getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
		String language = settings.getString("language", "not_set");
		
		View v = convertView;
		ViewHolder2 holder=null;
		// A row is inflated only when no recycled view is offered; its children are looked up once
		// and kept in a ViewHolder2 set as the tag, which the else branch reads back.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.category_list, null);
			holder = new ViewHolder2(this);
			holder.cityView = (TextView) v.findViewById(R.id.willaya);
			holder.nameView = (TextView) v.findViewById(R.id.name);
			holder.distanceView = (TextView) v.findViewById(R.id.dist);
			holder.mailImageView=(ImageView)v.findViewById(R.id.imgMail);
			holder.iconView=(ImageView)v.findViewById(R.id.icon);
			holder.progressView=(ProgressBar)v.findViewById(R.id.progress);
			holder.textLayout=(LinearLayout)v.findViewById(R.id.TextLayout);
			v.setTag(holder);
		} else {
			holder = (ViewHolder2) v.getTag();
		}
		LocationClass item = (LocationClass) items.get(position);
		float dist=item.getDistance();
		DecimalFormat distdf=new DecimalFormat("#0.0");
		String distr=" ";
		// A distance of exactly 0 shows as a blank. Any other value gets one decimal, e.g.
		// 3.46 gives "3.5" and 12 gives "12.0".
		if(dist==0.0f){
			distr=" ";
		}else{
			String output = distdf.format(dist);
			distr=String.valueOf(output);
		}
		// The font is loaded from assets on every call, for new and recycled rows alike.
		Typeface face = Typeface.createFromAsset(activity.getAssets(),"fonts/jf_flat_regular.ttf");
		holder.distanceView.setTypeface(face);
		holder.cityView.setTypeface(face);
		
		// The first matching test wins: exactly 480 by 752, then at most 600 by 900, then at most
		// 1080 by 1920; larger screens keep the layout's sizes. For example 720 by 1280 fails the
		// first two tests and gets 16 sp bold names.
		if(activity.screenWidth==480 && activity.screenHeight==752){
			System.out.print("Here done");
			holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
			holder.nameView.setTypeface(face, Typeface.BOLD);
			int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, activity.getResources().getDisplayMetrics());
			ViewGroup.LayoutParams layoutParams = holder.nameView.getLayoutParams();
			// Only the width field of the existing layout params object is changed; no
			// setLayoutParams call follows it.
			layoutParams.width = px;
		}else if(activity.screenWidth<=600 && activity.screenHeight<=900){
			holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
			holder.nameView.setTypeface(face, Typeface.BOLD);
			holder.mailImageView.getLayoutParams().height=40;
	        holder.mailImageView.getLayoutParams().width=40;
			//Set Margin in programatically
	        ViewGroup.MarginLayoutParams p =(ViewGroup.MarginLayoutParams) holder.textLayout.getLayoutParams();
	        // English rows get an 80 dp left margin on the text block, and every other language
	        // gets an 80 dp right margin instead.
	        if(language.equals("en")){

	        	int px1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, activity.getResources().getDisplayMetrics());
	        	p.leftMargin = px1;
	        	holder.textLayout.setLayoutParams(p); 
	        }
	        else{

	        	int px1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, activity.getResources().getDisplayMetrics());
	        	p.rightMargin = px1;
	        	holder.textLayout.setLayoutParams(p); 
	        }
		}else if(activity.screenWidth<=1080 && activity.screenHeight<=1920){
			holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
			holder.nameView.setTypeface(face, Typeface.BOLD);
		}
		
		
		// Arabic and English use their own name and area getters. Any other value, including the
		// not_set default, falls back to the Arabic fields and joins distance and unit with no
		// space, so 3.5 is shown directly followed by the km string.
		if(language.equals("ar")){
			holder.nameView.setText(""+item.getNameAr());
			holder.distanceView.setText(distr + " " + activity.getResources().getString(R.string.km));
			holder.cityView.setText(""+item.getWillayaNameAr());
		}else if(language.equals("en")) {
			holder.nameView.setText(""+item.getNameEn());
			holder.distanceView.setText(distr + " " + activity.getResources().getString(R.string.km));
			holder.cityView.setText(""+item.getWillayaNameEn());
		}else{
			holder.nameView.setText(""+item.getNameAr());
			holder.distanceView.setText(distr + activity.getResources().getString(R.string.km));
			holder.cityView.setText(""+item.getWillayaNameAr());
		}
		// try to open image file
		String imagename= item.getThumbnail() + ".png";
		// The thumbnail name plus .png is loaded first, then 0.png if that throws IOException. If
		// both fail, the image and progress bar are left as they were, which for a recycled row
		// may still show another item's icon.
		try {

			Bitmap bitmap = activity.loadAssetBitmap(imagename);
			holder.iconView.setImageBitmap(bitmap);
			holder.progressView.setVisibility(View.INVISIBLE);

		} catch (IOException ex) {
			// File not found, set default image
			try {
				Bitmap bitmap = activity.loadAssetBitmap("0.png");
				holder.iconView.setImageBitmap(bitmap);
				holder.progressView.setVisibility(View.INVISIBLE);

			} catch (IOException e) {
				e.printStackTrace();
			}
			ex.printStackTrace();
		}
		return v;

	}
	
}
