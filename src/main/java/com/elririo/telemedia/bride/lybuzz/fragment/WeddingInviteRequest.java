/*
 * Volley form POST for a wedding invite, built from the fragment reached through parent.parent.
 * number is its phoneNumber, role its targetId, toID its friendId, and fromID is the app's default
 * ID. These fields are read when Volley builds the body, so they reflect the fragment's state at
 * send time.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class WeddingInviteRequest extends StringRequest {

    final RegisterWeddingClickListener parent;

    WeddingInviteRequest(RegisterWeddingClickListener parent, int method, String url,
                         Listener listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.parent = parent;
    }

    @Override
    public Map getHeaders() {
        Map headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();
        params.put("number", parent.parent.fragment.phoneNumber);
        params.put("role", parent.parent.fragment.targetId);
        params.put("fromID", BridelyBuzzApplication.defaultId);
        params.put("toID", parent.parent.fragment.friendId);
        // Fixed values: requestID 2 and accepted 0, where InviteRequest sends 16 and 0 and uses
        // the phone number as toID.
        params.put("requestID", "2");
        params.put("accepted", "0");
        return params;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
