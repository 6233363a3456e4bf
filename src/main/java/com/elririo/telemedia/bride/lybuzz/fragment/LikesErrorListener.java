/*
 * Error handler for a likes request: hides the wait indicator and clears diggInProgress so another
 * request may start, then only logs the error.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class LikesErrorListener implements com.android.volley.Response.ErrorListener {
    final DiggListFragment fragment;

    LikesErrorListener(DiggListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        fragment.hideWait();
        fragment.diggInProgress = false;
        volleyError.printStackTrace();
    }
}
