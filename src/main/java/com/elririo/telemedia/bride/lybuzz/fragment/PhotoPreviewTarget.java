package com.elririo.telemedia.bride.lybuzz.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.photoUtil.PhotoLoader;

class PhotoPreviewTarget extends com.b.a.h.b.b_2 {
    final PhotoViewFragment fragment;

    PhotoPreviewTarget(PhotoViewFragment photoviewfragment, ImageView imageview) {
        super(imageview);
        this.fragment = photoviewfragment;
    }

    public void a(Bitmap bitmap, com.b.a.h.a.d transitionanimation) {
        super.a(bitmap, transitionanimation);
        fragment.rootView.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
        if (fragment.photoLoader != null) {
            fragment.photoLoader.update();
            return;
        } else {
            fragment.photoLoader = new PhotoLoader(fragment.photoView);
            return;
        }
    }

    @Override
    public void a(Object obj, com.b.a.h.a.d transitionanimation) {
        a((Bitmap) obj, transitionanimation);
    }
}
