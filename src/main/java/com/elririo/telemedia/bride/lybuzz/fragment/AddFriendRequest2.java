package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class AddFriendRequest2 extends com.a.a.a.q {
    AddFriendRequest2(WeddingListFragment fragment, int i, String s, com.a.a.y responseListener, com.a.a.x errorListener, String s1) {
        super(i, s, responseListener, errorListener);
        owner = fragment;
        number = s1;
    }

    @Override
    public Map i() {
        Map map = new HashMap();
        map.put("Content-Type", "application/x-www-form-urlencoded");
        return map;
    }

    protected Map n() {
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
    public com.a.a.t s() {
        return com.a.a.t.NORMAL;
    }

    final WeddingListFragment owner;
    final String number;
}
