/*
 * Volley builds the POST body from getParams when the request is sent. number and weddingID come
 * from the OwnerFragment reached through the host listener, fromID is the app's current user id,
 * and toID is the looked-up partner id. requestID and accepted are always sent as "0".
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded wedding request from OwnerFragment to the partner found by the showProfile lookup.
 */
class PartnerWeddingRequest extends StringRequest {
    final ShowProfileResponseListener host;
    final String partnerId;

    PartnerWeddingRequest(final ShowProfileResponseListener host, final int method, final String url, final String partnerId, final Listener responseListener, final ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.host = host;
        this.partnerId = partnerId;
    }

    public Map getHeaders() {
        final HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }

    protected Map getParams() {
        final HashMap hashMap = new HashMap();
        // Read when the body is built, not at construction, so the fragment's values at send time
        // are what go out.
        hashMap.put("number", this.host.fragment.profileId);
        // defaultId is the application-wide user id that the login reply sets.
        hashMap.put("fromID", BridelyBuzzApplication.defaultId);
        hashMap.put("toID", this.partnerId);
        hashMap.put("requestID", "0");
        hashMap.put("accepted", "0");
        hashMap.put("weddingID", this.host.fragment.weddingId);
        return hashMap;
    }

    @Override
    public Priority getPriority() {
        // Volley orders queued requests by priority, so this one waits behind HIGH requests such
        // as PlannerRequest.
        return Priority.NORMAL;
    }
}
