/*
 * Volley error listener that only prints the failure's stack trace and leaves the UI as it is.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class PrintErrorListener implements ErrorListener {
    final CommentsFragment fragment;

    PrintErrorListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
