/*
 * Glide target for the large photo. Once the bitmap is set into the view, it hides the loading
 * spinner and either refreshes the screen's existing zoom attacher or creates one the first time.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoBitmapLoadTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
        PhotoViewActivity activity;
        PhotoBitmapLoadTarget(PhotoViewActivity activity,ImageView view) {
            super(view);
            this.activity=activity;
        }
        public void onResourceReady(Bitmap bitmap,com.bumptech.glide.request.animation.GlideAnimation transition) {
            super.onResourceReady(bitmap,transition);
            activity.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
            // update makes the stored attacher take up the new image, so this class builds an
            // attacher only while the field is still null.
            if (activity.photoAttacher != null) {
                activity.photoAttacher.update();
            } else {
                activity.photoAttacher = new PhotoViewAttacher(activity.photoView);
            }
        }
    }
