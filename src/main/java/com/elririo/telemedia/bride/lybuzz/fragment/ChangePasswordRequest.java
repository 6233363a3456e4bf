/*
 * Volley POST request queued by LoginFragment.resetPassword to change a password. It builds its
 * form body only when Volley sends the request, so it reads the owner's phoneNumber and the
 * device's ANDROID_ID at that moment, not when the request is created.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

class ChangePasswordRequest extends com.android.volley.toolbox.StringRequest {

    final LoginFragment owner;

    ChangePasswordRequest(LoginFragment owner, int Method, String URL, com.android.volley.Response.Listener Listener, com.android.volley.Response.ErrorListener ErrorListener) {
        super(Method, URL, Listener, ErrorListener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String>  params = new HashMap<String, String>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String>  params = new HashMap<String, String>();
        params.put("userID", owner.phoneNumber);
        // getActivity() must be non-null when the body is built. If the fragment has been detached
        // by then, this call throws.
        params.put("newPassword", Settings.Secure.getString(owner.getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID));

        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.HIGH;
    }
}
