/*
 * Volley error listener for team requests that only prints the error's stack trace and leaves the
 * fragment's state untouched.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class ErrorCallback2 implements com.android.volley.Response.ErrorListener {
    final TeamMembersFragment owner;

    ErrorCallback2(TeamMembersFragment teammembersfragment) {
        owner = teammembersfragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
    }
}
