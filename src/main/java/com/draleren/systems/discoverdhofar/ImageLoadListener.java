/*
 * Links an image load to the owning ImageFragment's progress bar, which is shown when loading
 * starts and hidden when the load completes, fails or is cancelled. A failure also shows a short
 * toast with the noImage string.
 */
package com.draleren.systems.discoverdhofar;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {

    final ImageFragment fragment;

    ImageLoadListener(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view,
                                FailReason failReason) {

        // The fragment may have left its activity before a load fails, in which case getActivity
        // returns null. The catch swallows the resulting exception so this callback does not
        // throw.
        try{
            fragment.progressBar.setVisibility(View.GONE);

            Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.noImage, Toast.LENGTH_SHORT).show();

        }catch(Exception ex){

        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

        fragment.progressBar.setVisibility(View.GONE);
    }
}
