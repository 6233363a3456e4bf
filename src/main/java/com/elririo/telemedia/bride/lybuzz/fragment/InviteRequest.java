/*
 * Volley form POST that invites someone by phone number. The same number goes in both number and
 * toID, role is read from the fragment's targetId and fromID is the app's default ID. All of these
 * are read when Volley builds the body, so they reflect state at send time.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class InviteRequest extends StringRequest {

    final FriendsListFragment fragment;

    final String number;

    InviteRequest(FriendsListFragment fragment, int method, String url, Listener listener,
                  ErrorListener errorListener, String number) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.number = number;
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
        params.put("number", number);
        params.put("role", fragment.targetId);
        params.put("fromID", BridelyBuzzApplication.defaultId);
        params.put("toID", number);
        // Fixed values: requestID 16 and accepted 0, where WeddingInviteRequest sends requestID 2
        // with the friend's ID as toID.
        params.put("requestID", "16");
        params.put("accepted", "0");
        return params;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
