/*
 * Handles a failed photo-comment request by logging the error and hiding the fragment's wait
 * overlay, so the screen is not left blocked.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class CommentPhotoErrorListener implements ErrorListener {

    final WeddingPhotoFragment fragment;

    CommentPhotoErrorListener(WeddingPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        fragment.waitLayout.setVisibility(View.GONE);
    }
}
