package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class AddFriendRequest extends com.a.a.a.q {
    final FriendsListFragment2 fragment;
    final String friendId;

    AddFriendRequest(FriendsListFragment2 fragment, int httpMethod, String url, com.a.a.y listener, com.a.a.x errorListener, String friendId) {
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
        params.put("number", friendId);
        params.put("fromID", BridelyBuzzApplication.defaultId);
        params.put("toID", friendId);
        params.put("requestID", "16");
        params.put("accepted", "0");

        return params;
    }

    public com.a.a.t s() {
        return com.a.a.t.NORMAL;
    }
}
