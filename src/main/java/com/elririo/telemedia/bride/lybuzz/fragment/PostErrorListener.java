/*
 * Network error handler for PhotoViewFragment requests: clears the liking state, as
 * LikesResponseListener2 does on success, and prints the error.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class PostErrorListener implements ErrorListener {
    final PhotoViewFragment fragment;

    PostErrorListener(PhotoViewFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.liking = false;
        error.printStackTrace();
    }
}
