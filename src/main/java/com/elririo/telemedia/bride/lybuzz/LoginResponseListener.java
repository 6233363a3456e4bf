/*
 * Volley success callback that casts the reply to a String and passes it to the activity's
 * onLoginResponse. A reply that is not a String throws ClassCastException.
 */
package com.elririo.telemedia.bride.lybuzz;

/**
 * Hands the reply of the start-up login lookup to the activity.
 */
class LoginResponseListener implements com.android.volley.Response.Listener {
    final BridelyBuzz activity;

    LoginResponseListener(BridelyBuzz activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.onLoginResponse((String) response);
    }
}
