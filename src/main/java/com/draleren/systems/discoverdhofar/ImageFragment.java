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

import com.c.a.b.d_2;
import com.c.a.b.f_2;
import com.c.a.b.g_2;

public class ImageFragment extends Fragment {

    private ImageView imageView;
    private com.c.a.b.a.e displayOptions = com.c.a.b.a.e.EXACTLY_STRETCHED;
    private String imageUrl;
    private int screenWidth;
    private Bitmap bitmap;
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
     * Needs screenWidth, imageView and progressBar, which are set in a(LayoutInflater, ...) before
     * this is called.
     */
    public void loadImage(){

        try{
            // Stretches the image view to the full screen width in pixels.
            imageView.getLayoutParams().width=screenWidth;
            d_2 defaultOptions = new f_2()
                    .a(com.c.a.b.a.e.EXACTLY_STRETCHED)

                    .a(true)

                    .a(Bitmap.Config.RGB_565)
                    .a(new com.c.a.b.c.b(300))
                    .b(R.drawable.image_def)
                    .a(R.drawable.image_def)
                    .a(displayOptions)
                    .b(true).c(true).a();

            com.c.a.b.h config = new com.c.a.b.j(h()).a(defaultOptions).a();

            g_2 imageLoader = g_2.a();
            imageLoader.a(config);

            // This first load swallows any exception. The image is requested again below, with
            // ImageLoadListener handling progress.
            try{
                imageLoader.a(imageUrl,  imageView);

                progressBar.setVisibility(View.GONE);
            }catch(Exception ex){

            }

            progressBar.setVisibility(View.GONE);

            imageLoader.a(imageUrl,  imageView, new ImageLoadListener(this));
        }catch(OutOfMemoryError ex){
            ex.printStackTrace();

            System.gc();

        }
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.imageview, container, false);

        imageView = (ImageView) v.findViewById( R.id.ivImageView );
        progressBar=(ProgressBar)v.findViewById(R.id.progressBarUpdate);

        DisplayMetrics displayMetrics = new DisplayMetrics();

        h().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        this.screenWidth = displayMetrics.widthPixels;

        imageUrl = getArguments().getString("imageUrl");
        if (imageUrl.length()>0){
            loadImage();
        }
        return v;
    }


    @Override
    public void a(Bundle savedInstanceState) {

        super.a(savedInstanceState);

    }

    public void setImageUrl(String url) {
        imageUrl = url;
        Bundle b = new Bundle();
        b.putString("imageUrl", url);
        setArguments(b);
    }


    @Override
    public void e() {
        super.e();
        // The reference is cleared after recycle so a second call does not recycle it again.
        if(bitmap != null){
            bitmap.recycle();
            bitmap = null;
        }
    }

}
