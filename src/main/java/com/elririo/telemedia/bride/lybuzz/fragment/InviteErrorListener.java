/*
 * Volley error handler for invite and message requests; it hides the fragment's loading overlay
 * and prints the error.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class InviteErrorListener implements ErrorListener {

    final FriendsListFragment fragment;

    InviteErrorListener(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The try keeps a missing loading view from throwing out of the callback; the error is
        // still printed afterwards.
        try {
            fragment.loadingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        error.printStackTrace();
    }
}
