/*
 * Builds the first details page for one place, chosen by the parcelable passed to newInstance.
 * Texts use Arabic unless the saved language is exactly "en". The custom font is applied to every
 * text. Phone numbers and image URLs come from the app database by the place's id, and the images
 * feed a nested pager.
 */
package com.draleren.systems.discoverdhofar;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Page 0 of the details pager: the place's texts in the chosen language, its phone numbers and a
 * gallery of its images.
 */
public class FragmentDetails extends android.support.v4.app.Fragment {

	/**
	 * The place travels in the fragment's arguments, so the page can be rebuilt after the system
	 * recreates it.
	 */
	public static FragmentDetails newInstance(LocationClass location) {
		FragmentDetails fragment = new FragmentDetails();
		Bundle b = new Bundle();
		b.putParcelable("location", location);
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_details, container, false);
		LocationClass location = getArguments().getParcelable("location");
		String language = getActivity().getSharedPreferences("com.draleren.systems.discoverdhofar_preferences",
				Context.MODE_PRIVATE).getString("language", "not_set");
		boolean english = language.equals("en");
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/jf_flat_regular.ttf");
		setText(v, R.id.txtDescription, english ? location.getDescriptionEn() : location.getDescriptionAr(), font);
		setText(v, R.id.txtAddress, english ? location.getAddressEn() : location.getAddressAr(), font);
		setText(v, R.id.txtNote, english ? location.getNoteEn() : location.getNoteAr(), font);
		// The website has a single value and is shown whatever the language.
		setText(v, R.id.txtWebsite, location.getWebsite(), font);
		setText(v, R.id.txtWillaya, english ? location.getWillayaNameEn() : location.getWillayaNameAr(), font);

		AppDatabaseHelper dbHelper = new AppDatabaseHelper(getActivity());
		String[] phones = dbHelper.getPhoneNumbers(location.getLocId());
		// With no phone numbers the phones view keeps its layout text; otherwise each number gets
		// its own line, so {"1","2"} shows as "1\n2".
		if (phones != null) {
			setText(v, R.id.txtPhones, TextUtils.join("\n", phones), font);
		}
		String[] urls = dbHelper.getImageUrls(location.getLocId());
		// When there are no image URLs no adapter is set and the gallery stays empty.
		if (urls != null) {
			ViewPager gallery = (ViewPager) v.findViewById(R.id.imagePager);
			// The nested pager uses the child fragment manager, so its image pages belong to this
			// fragment.
			gallery.setAdapter(new ImagePagerAdapter(new FragmentManager(getChildFragmentManager()),
					new ArrayList(Arrays.asList(urls))));
		}
		return v;
	}

	/**
	 * Looks up the TextView by id, sets the font, then the text.
	 */
	private static void setText(View v, int id, String text, Typeface font) {
		TextView view = (TextView) v.findViewById(id);
		view.setTypeface(font);
		view.setText(text);
	}
}
