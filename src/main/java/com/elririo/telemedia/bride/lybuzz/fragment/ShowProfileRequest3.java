package com.elririo.telemedia.bride.lybuzz.fragment;

import java.util.HashMap;
import java.util.Map;

class ShowProfileRequest3 extends com.a.a.a.q {
    ShowProfileRequest3(WeddingListFragment fragment, int i, String s, com.a.a.y responseListener, com.a.a.x errorListener, String s1) {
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
        return map;
    }

    @Override
    public com.a.a.t s() {
        return com.a.a.t.NORMAL;
    }

    final WeddingListFragment owner;
    final String number;
}
