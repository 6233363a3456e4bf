/*
 * Adds nothing to NumberRequest: the constructor passes every argument straight through, so body,
 * headers and reply handling all come from the parent.
 */
package com.elririo.telemedia.bride.lybuzz;

/**
 * The start-up lookup sent when stored credentials exist; same endpoint and form body as
 * NumberRequest.
 */
class SignupRequest extends NumberRequest {

    SignupRequest(BridelyBuzz activity, int method, String url,
                  com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(activity, method, url, listener, errorListener);
    }
}
