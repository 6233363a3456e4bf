/*
 * Shared error handler for both vibe loading and posting: it clears the posting flag so
 * postComment can run again, hides the loading overlay and logs the error.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class VibeErrorListener implements ErrorListener {

    final WeddingVibeFragment fragment;

    VibeErrorListener(WeddingVibeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.posting = false;
        fragment.loadingLayout.setVisibility(View.GONE);
        error.printStackTrace();
    }

}
