/*
 * Handles a failed network request for the login fragment by printing the error's stack trace and
 * clearing the fragment's registering flag.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class PrintErrorListener2 implements ErrorListener {

    final LoginFragment fragment;

    PrintErrorListener2(LoginFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        fragment.registering = false;
    }
}
