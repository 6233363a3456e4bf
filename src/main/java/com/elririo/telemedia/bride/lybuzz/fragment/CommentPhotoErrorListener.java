package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.a.a.ad;
import com.a.a.x;

class CommentPhotoErrorListener implements x {

    final WeddingPhotoFragment fragment;

    CommentPhotoErrorListener(WeddingPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        error.printStackTrace();
        fragment.waitLayout.setVisibility(View.GONE);
    }
}
