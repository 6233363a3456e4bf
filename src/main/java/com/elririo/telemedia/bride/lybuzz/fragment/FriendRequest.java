package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.a.q;
import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import java.util.HashMap;
import java.util.Map;

class FriendRequest extends q {

    final FriendsListFragment fragment;

    final PartyMember friend;

    FriendRequest(FriendsListFragment fragment, int method, String url, y listener,
                  x errorListener, PartyMember friend) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.friend = friend;
    }

    @Override
    public Map i() {
        Map headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map n() {
        Map params = new HashMap();
        params.put("friendID", friend.id);
        params.put("userID", BridelyBuzzApplication.defaultId);
        return params;
    }

    @Override
    public t s() {
        return t.NORMAL;
    }
}
