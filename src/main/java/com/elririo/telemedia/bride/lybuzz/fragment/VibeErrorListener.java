package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.a.a.ad;
import com.a.a.x;

class VibeErrorListener implements x {

    final WeddingVibeFragment fragment;

    VibeErrorListener(WeddingVibeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        fragment.posting = false;
        fragment.loadingLayout.setVisibility(View.GONE);
        error.printStackTrace();
    }

}
