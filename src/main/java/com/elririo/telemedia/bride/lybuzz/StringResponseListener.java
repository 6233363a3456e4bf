/*
 * Casts Volley's untyped reply to String before passing it on, so it only fits requests whose
 * replies are strings.
 */
package com.elririo.telemedia.bride.lybuzz;

/**
 * Hands the reply of the start-up signup lookup to the activity, which handles the "signup"
 * status itself.
 */
class StringResponseListener implements com.android.volley.Response.Listener {
    final BridelyBuzz activity;

    StringResponseListener(BridelyBuzz activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.onLoginResponse((String) response);
    }
}
