/*
 * Volley error callback for a GuestListFragment request; it only prints the error's stack trace
 * and changes no fragment state.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class ErrorListener implements com.android.volley.Response.ErrorListener {
    final GuestListFragment owner;


    ErrorListener(GuestListFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
    }

}
