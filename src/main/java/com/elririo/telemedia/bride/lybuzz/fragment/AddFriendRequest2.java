/*
 * Builds a Volley POST request that asks the server to add the given number as a friend of the
 * current user. WeddingListFragment.sendFriendRequest creates and queues it, and Volley calls
 * getHeaders and getParams when it sends the request.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class AddFriendRequest2 extends com.android.volley.toolbox.StringRequest {
    AddFriendRequest2(WeddingListFragment fragment, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, String number) {
        super(method, url, responseListener, errorListener);
        owner = fragment;
        this.number = number;
    }

    @Override
    public Map getHeaders() {
        Map map = new HashMap();
        map.put("Content-Type", "application/x-www-form-urlencoded");
        return map;
    }

    /**
     * These are the form fields sent in the body. The target number goes out both as number and as
     * toID. fromID is read from BridelyBuzzApplication.defaultId when the request is sent, not
     * when it is built.
     */
    protected Map getParams() {
        Map map = new HashMap();
        map.put("number", number);
        map.put("role", "300");
        map.put("fromID", BridelyBuzzApplication.defaultId);
        map.put("toID", number);
        map.put("requestID", "16");
        map.put("accepted", "0");
        return map;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }

    final WeddingListFragment owner;
    final String number;
}
