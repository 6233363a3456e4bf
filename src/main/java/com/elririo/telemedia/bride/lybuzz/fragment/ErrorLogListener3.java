/*
 * Error handler for profile requests: prints the Volley error's stack trace and closes the
 * secondary dialog if one exists, so a failure does not leave it open.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class ErrorLogListener3 implements com.android.volley.Response.ErrorListener {
    final ProfileFragment outer;

    ErrorLogListener3(ProfileFragment profilefragment) {
        this.outer = profilefragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyerror) {
        volleyerror.printStackTrace();
        if (outer.secondaryDialog != null) {
            outer.secondaryDialog.dismiss();
        }
    }
}
