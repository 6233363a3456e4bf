package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class UnfriendRequest extends com.a.a.a.q {
    final FriendsListFragment2 fragment;
    final String friendId;

    UnfriendRequest(FriendsListFragment2 fragment, int httpMethod, String url, com.a.a.y listener, com.a.a.x errorListener, String friendId) {
        super(httpMethod, url, listener, errorListener);
        this.fragment = fragment;
        this.friendId = friendId;
    }

    public Map i() {
        Map headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    protected Map n() {
        HashMap params = new HashMap();
        params.put("friendID", friendId);
        params.put("userID", BridelyBuzzApplication.defaultId);
        return params;
    }

    public com.a.a.t s() {
        return com.a.a.t.NORMAL;
    }
}
