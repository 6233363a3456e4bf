/*
 * Glide target for the second, full-size photo load, identical in effect to PhotoImageTarget. It
 * shows the bitmap, hides the spinner found through rootView, and syncs or creates the shared
 * photoAttacher.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.elririo.telemedia.bride.lybuzz.R;
import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoPreviewTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    final PhotoViewFragment fragment;

    PhotoPreviewTarget(PhotoViewFragment photoviewfragment, ImageView imageview) {
        super(imageview);
        this.fragment = photoviewfragment;
    }

    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation transitionanimation) {
        super.onResourceReady(bitmap, transitionanimation);
        fragment.rootView.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
        // When photoAttacher already exists, update makes it fit the new bitmap's dimensions;
        // creating a new attacher happens only when the field is still null.
        if (fragment.photoAttacher != null) {
            fragment.photoAttacher.update();
            return;
        } else {
            fragment.photoAttacher = new PhotoViewAttacher(fragment.photoView);
            return;
        }
    }

}
