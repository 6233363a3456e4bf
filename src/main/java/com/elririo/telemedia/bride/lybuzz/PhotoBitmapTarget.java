package com.elririo.telemedia.bride.lybuzz;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.elririo.telemedia.bride.lybuzz.photoUtil.PhotoLoader;

class PhotoBitmapTarget extends com.b.a.h.b.b_2 {
        PhotoViewActivity activity;
        PhotoBitmapTarget(PhotoViewActivity activity,ImageView view) {
            super(view);
            this.activity=activity;
        }
        public void a(Bitmap bitmap,com.b.a.h.a.d transition) {
            super.a(bitmap,transition);
            activity.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
            if (activity.photoLoader != null) {
                activity.photoLoader.refresh();
            } else {
                activity.photoLoader = new PhotoLoader(activity.photoView);
            }
        }
        @Override
        public void a(Object resource, com.b.a.h.a.d transition) {
            a((Bitmap)resource, transition);
        }
    }
