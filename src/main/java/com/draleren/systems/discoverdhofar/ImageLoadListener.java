package com.draleren.systems.discoverdhofar;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

/**
 * The start callback shows the progress bar; every other callback hides it.
 */
class ImageLoadListener implements com.c.a.b.f.a {

    final ImageFragment fragment;

    ImageLoadListener(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

    @Override
    public void a(String imageUri, View view) {

        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(String imageUri, View view,
                                  Bitmap loadedImage) {
        fragment.progressBar.setVisibility(View.GONE);
    }

    /**
     * On failure, shows the noImage toast. Any exception from hiding the bar or from the toast is
     * swallowed, so the callback never throws.
     */
    @Override
    public void a(String imageUri, View view,
                                com.c.a.b.a.b failReason) {

        try{
            fragment.progressBar.setVisibility(View.GONE);

            Toast.makeText(fragment.h().getApplicationContext(), R.string.noImage, Toast.LENGTH_SHORT).show();

        }catch(Exception ex){

        }
    }

    @Override
    public void b(String imageUri, View view) {

        fragment.progressBar.setVisibility(View.GONE);
    }
}
