/*
 * Volley error listener holding a fragment reference; on failure it only prints the stack trace
 * and changes no UI state.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class ErrorCallback implements com.android.volley.Response.ErrorListener {
    final FriendsListFragment2 owner;
    ErrorCallback(FriendsListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
    }
}
