/*
 * Receives a page of vibes and hides the loading overlay. It clears the loading flag so that
 * scrolling can request the next page, then hands the raw text to parseVibes.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Response.Listener;

class VibeListResponseListener implements Listener {

    final WeddingVibeFragment fragment;

    VibeListResponseListener(WeddingVibeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response){
        System.out.println("xml:::"+response);
        fragment.loadingLayout.setVisibility(View.GONE);
        fragment.loading = false;
        fragment.parseVibes(response);
    }
}
