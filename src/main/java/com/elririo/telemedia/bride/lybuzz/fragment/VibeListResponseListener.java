package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.a.a.y;

class VibeListResponseListener implements y {

    final WeddingVibeFragment fragment;

    VibeListResponseListener(WeddingVibeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response){
        System.out.println("xml:::"+response);
        fragment.loadingLayout.setVisibility(View.GONE);
        fragment.loading = false;
        fragment.parseVibes(response);
    }
}
