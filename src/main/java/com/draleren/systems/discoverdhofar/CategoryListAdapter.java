/*
 * Renders each location as a list row with its name, willaya, distance and thumbnail, and recycled
 * rows are reused through the ViewHolder kept in the view's tag. Every row reads the language
 * preference: "en" picks English text, and "ar" or any other value picks Arabic. Text sizes and
 * margins follow the activity's screenWidth and screenHeight. Thumbnails come from the activity's
 * loadBitmap, keyed by the location's thumbnail number.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

/*################################################################################################

Class description:
 * 	ArrayAdapter used to display the retrieved locations in a listview
 * 	Display the name, wilaya, distance from user and an icon for a location
 * 	Uses ViewHolder objects to improve list view performance.

		ArrayList<LocationClass> - The list of locations that should be displayed.
		activity - A reference to the Activity object that called this class constructor.

 ################################################################################################*/
class CategoryListAdapter extends ArrayAdapter {
    final SearchableActivity activity;
    /**
     * A separate list holding the items passed in; getView reads rows from it, so later additions
     * to or removals from the caller's list do not show here.
     */
    private ArrayList items = new ArrayList();

    // Constructors
    public CategoryListAdapter(SearchableActivity activity, Context context, int textViewResourceId, ArrayList items) {
        super(context, textViewResourceId, items);
        this.activity = activity;
        this.items.addAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Read on every call, so a language change shows on the next row drawn; the default
        // not_set falls through to the Arabic branch.
        SharedPreferences p = activity.getSharedPreferences("com.draleren.systems.discoverdhofar_preferences", Context.MODE_PRIVATE);
        String selectedLanguage = p.getString("language", "not_set");

        // Only a fresh row is inflated and given a ViewHolder, because a recycled convertView
        // already carries one in its tag.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.category_list, null);

            ViewHolder viewHolder = new ViewHolder(this);
            viewHolder.willayaView = (TextView) v.findViewById(R.id.willaya);
            viewHolder.nameView = (TextView) v.findViewById(R.id.name);
            viewHolder.distanceView = (TextView) v.findViewById(R.id.dist);
            viewHolder.iconView = (ImageView) v.findViewById(R.id.icon);
            viewHolder.progressBar = (ProgressBar) v.findViewById(R.id.progress);
            viewHolder.mailView = (ImageView) v.findViewById(R.id.imgMail);
            viewHolder.textLayout = (LinearLayout) v.findViewById(R.id.TextLayout);
            v.setTag(viewHolder);
        }

        ViewHolder viewHolder = (ViewHolder) v.getTag();
        LocationClass item = (LocationClass) items.get(position);

        float distance = item.getDistance();
        DecimalFormat df = new DecimalFormat("#0.00");
        // A zero distance shows as a blank; anything else gets two decimals, e.g. 3.456 becomes
        // 3.46 and 0.5 becomes 0.50.
        String distStr = distance == 0 ? " " : df.format(distance);
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/jf_flat_regular.ttf");
        viewHolder.distanceView.setTypeface(tf);
        viewHolder.willayaView.setTypeface(tf);

        /**
         * create the layout of the list items depending on screen size
         */
        if (activity.screenWidth <= 600 && activity.screenHeight <= 900) {
            // Screens up to 600 by 900 px get 14sp bold names, a 40 by 40 px mail icon and an 80dp
            // margin beside the text block.
            viewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            viewHolder.nameView.setTypeface(tf, Typeface.BOLD);

            viewHolder.mailView.getLayoutParams().height = 40;
            viewHolder.mailView.getLayoutParams().width = 40;

            ViewGroup.MarginLayoutParams nameParams = (ViewGroup.MarginLayoutParams) viewHolder.textLayout.getLayoutParams();
            // Converts 80dp to pixels using the display density, e.g. 160 px at density 2.0.
            int pixelMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, activity.getResources().getDisplayMetrics());

            // English puts the margin on the left, and every other language puts it on the right.
            if (selectedLanguage.equals("en")) {
                nameParams.leftMargin = pixelMargin;
                viewHolder.textLayout.setLayoutParams(nameParams);
            } else {
                nameParams.rightMargin = pixelMargin;
                viewHolder.textLayout.setLayoutParams(nameParams);
            }
        } else if (activity.screenWidth <= 1080 && activity.screenHeight <= 1920) {
            // Screens up to 1080 by 1920 px get 16sp bold names, and larger screens keep the
            // layout's own sizes.
            viewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            viewHolder.nameView.setTypeface(tf, Typeface.BOLD);
        }

        if (selectedLanguage.equals("ar")) {
            // Appending "" turns a null name into the text null instead of passing null to
            // setText.
            viewHolder.nameView.setText(item.getNameAr() + "");
            viewHolder.distanceView.setText(distStr + activity.getResources().getString(R.string.km));
            viewHolder.willayaView.setText(item.getWillayaNameAr() + "");
        } else if (selectedLanguage.equals("en")) {
            viewHolder.nameView.setText(item.getNameEn() + "");
            viewHolder.distanceView.setText(distStr + activity.getResources().getString(R.string.km));
            viewHolder.willayaView.setText(item.getWillayaNameEn() + "");
        } else {
            viewHolder.nameView.setText(item.getNameAr() + "");
            viewHolder.distanceView.setText(distStr + activity.getResources().getString(R.string.km));
            viewHolder.willayaView.setText(item.getWillayaNameAr() + "");
        }

        // The image name is the thumbnail number plus .png, e.g. 7 gives 7.png.
        String thumbPath = item.getThumbnail() + ".png";
        try {
            viewHolder.iconView.setImageBitmap(activity.loadBitmap(thumbPath));
            viewHolder.progressBar.setVisibility(View.INVISIBLE);
        } catch (IOException e) {
            try {
                // If the location's image cannot be loaded, 0.png is shown instead; if that also
                // fails, the progress bar stays visible.
                viewHolder.iconView.setImageBitmap(activity.loadBitmap("0.png"));
                viewHolder.progressBar.setVisibility(View.INVISIBLE);
            } catch (IOException f) {
                f.printStackTrace();
            }
            e.printStackTrace();
        }
        return (v);
    }
}
