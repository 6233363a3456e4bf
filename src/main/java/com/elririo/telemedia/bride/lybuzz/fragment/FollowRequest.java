/*
 * Builds the form-encoded POST body for following a wedding, and Volley asks this StringRequest
 * for its headers, params and priority when it sends it. The wedding id is read through the click
 * listener back to its fragment, so the body carries the fragment's weddingId at send time rather
 * than at construction.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class FollowRequest extends com.android.volley.toolbox.StringRequest {
    final FollowClickListener owner;

    FollowRequest(FollowClickListener owner, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    // Request headers
    @Override
    public Map getHeaders() {
        Map params = new HashMap();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    // Form parameters
    @Override
    protected Map getParams() {
        Map params = new HashMap();
        params.put("weddingID", owner.owner.weddingId);
        params.put("userID", BridelyBuzzApplication.defaultId);
        return params;
    }

    // Request priority
    @Override
    public com.android.volley.Request.Priority getPriority() {
        // NORMAL ranks below the HIGH that the details load uses, so a pending details fetch can
        // be dispatched ahead of a follow.
        return com.android.volley.Request.Priority.NORMAL;
    }
}
