/*
 * Volley form POST that sends two IDs: the given member's id as friendID and the app's default ID
 * as userID. The caller supplies the URL and the listeners. Volley calls getParams when it builds
 * the body, so the values are read at send time. The header declares that body as URL-encoded form
 * fields. The fragment reference is stored, but the body does not read it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import java.util.HashMap;
import java.util.Map;

class FriendRequest extends StringRequest {

    final FriendsListFragment fragment;

    final PartyMember friend;

    FriendRequest(FriendsListFragment fragment, int method, String url, Listener listener,
                  ErrorListener errorListener, PartyMember friend) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.friend = friend;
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
        params.put("friendID", friend.id);
        params.put("userID", BridelyBuzzApplication.defaultId);
        return params;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
