/*
 * Form-encoded POST for a new wedding request from the current user to the partner found by the
 * lookup. It reaches the fragment through its click listener and then that listener's
 * PartnerLookupListener.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class WeddingInviteRequest2 extends StringRequest {
    final RegisterWeddingClickListener2 host;

    WeddingInviteRequest2(final RegisterWeddingClickListener2 host, final int method, final String url, final Listener responseListener, final ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.host = host;
    }

    public Map getHeaders() {
        final HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }

    protected Map getParams() {
        final HashMap hashMap = new HashMap();
        hashMap.put("number", this.host.host.fragment.profileId);
        hashMap.put("fromID", BridelyBuzzApplication.defaultId);
        // partnerId is set only in the lookup's registered-number branch, which is the branch that
        // shows this request's button.
        hashMap.put("toID", this.host.host.fragment.partnerId);
        // requestID and accepted are always sent as 0 here.
        hashMap.put("requestID", "0");
        hashMap.put("accepted", "0");
        hashMap.put("weddingID", this.host.host.fragment.weddingId);
        return hashMap;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
