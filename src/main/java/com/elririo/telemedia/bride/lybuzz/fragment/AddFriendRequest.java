/*
 * Builds the form-encoded POST that sends a friend request from the signed-in user to one member.
 * FriendsListFragment2.addFriend creates it with its own success and error callbacks and queues it
 * through the application.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class AddFriendRequest extends com.android.volley.toolbox.StringRequest {
    final FriendsListFragment2 fragment;
    final String friendId;

    AddFriendRequest(FriendsListFragment2 fragment, int httpMethod, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String friendId) {
        super(httpMethod, url, listener, errorListener);
        this.fragment = fragment;
        this.friendId = friendId;
    }

    /**
     * Volley asks for headers when it sends the request; the form content type matches the
     * key-value body that getParams returns.
     */
    public Map getHeaders() {
        Map headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    protected Map getParams() {
        HashMap params = new HashMap();
        // friendId is sent twice, as number and as toID, while fromID is always the stored default
        // user id.
        params.put("number", friendId);
        params.put("fromID", BridelyBuzzApplication.defaultId);
        params.put("toID", friendId);
        params.put("requestID", "16");
        params.put("accepted", "0");

        return params;
    }

    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
