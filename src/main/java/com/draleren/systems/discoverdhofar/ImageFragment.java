/*
 * Shows one image from a URL in a full-width view on a pager page. setImageUrl stores the URL in
 * the fragment arguments. onCreateView reads the URL back, measures the screen width and, when the
 * URL has any characters, calls loadImage. loadImage configures the shared image loader and starts
 * the download, and ImageLoadListener shows and hides the progress bar while the download runs.
 */
package com.draleren.systems.discoverdhofar;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class ImageFragment extends Fragment {

    private ImageView imageView;
    /**
     * Passed last in the options builder chain, so this is the scale type the options end up with.
     */
    private ImageScaleType imageScaleType = ImageScaleType.EXACTLY_STRETCHED;
    private String imageUrl;
    private int screenWidth;
    private Bitmap bitmap;
    /**
     * Package-visible so that ImageLoadListener can show and hide it during a load.
     */
    ProgressBar progressBar;

    /**
     * The caller must call setImageUrl, which keeps the URL in the arguments so that a fragment
     * the system re-creates still has it.
     */
    public static ImageFragment newInstance() {
        ImageFragment fragment = new ImageFragment();
        return fragment;
    }

    public ImageFragment() {
    }

    /**
     * Needs screenWidth, imageView and progressBar, which are set in onCreateView before
     * this is called.
     */
    public void loadImage(){

        try{
            // Stretches the view to the screen width in pixels that onCreateView measured.
            imageView.getLayoutParams().width=screenWidth;
            // RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, which halves
            // bitmap memory. Results are cached in memory and on disk, and image_def is shown
            // while loading and on failure.
            DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)

                    .resetViewBeforeLoading(true)

                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new FadeInBitmapDisplayer(300))
                    .showImageOnFail(R.drawable.image_def)
                    .showImageOnLoading(R.drawable.image_def)
                    .imageScaleType(imageScaleType)
                    .cacheInMemory(true).cacheOnDisk(true).build();

            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity()).defaultDisplayImageOptions(defaultOptions).build();

            // getInstance returns one loader shared across the process, so every ImageFragment
            // configures the same instance.
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.init(config);

            try{
                imageLoader.displayImage(imageUrl,  imageView);

                progressBar.setVisibility(View.GONE);
            }catch(Exception ex){

            }

            // The bar is hidden here. The listener in the next call shows it again when loading
            // starts and hides it when loading completes, fails or is cancelled.
            progressBar.setVisibility(View.GONE);

            imageLoader.displayImage(imageUrl,  imageView, new ImageLoadListener(this));
        }catch(OutOfMemoryError ex){
            ex.printStackTrace();

            System.gc();

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.imageview, container, false);

        imageView = (ImageView) v.findViewById( R.id.ivImageView );
        progressBar=(ProgressBar)v.findViewById(R.id.progressBarUpdate);

        DisplayMetrics displayMetrics = new DisplayMetrics();

        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        this.screenWidth = displayMetrics.widthPixels;

        // Depends on setImageUrl having run before the fragment was added, because without
        // arguments getArguments returns null.
        imageUrl = getArguments().getString("imageUrl");
        if (imageUrl.length()>0){
            loadImage();
        }
        return v;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * Puts the URL both in the field and in a new arguments Bundle, replacing any earlier
     * arguments. setArguments has to run before the fragment is added.
     */
    public void setImageUrl(String url) {
        imageUrl = url;
        Bundle b = new Bundle();
        b.putString("imageUrl", url);
        setArguments(b);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(bitmap != null){
            bitmap.recycle();
            bitmap = null;
        }
    }

}
