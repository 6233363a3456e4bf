package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.a.q;
import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class InviteRequest extends q {

    final FriendsListFragment fragment;

    final String number;

    InviteRequest(FriendsListFragment fragment, int method, String url, y listener,
                  x errorListener, String number) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.number = number;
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
        params.put("number", number);
        params.put("role", fragment.targetId);
        params.put("fromID", BridelyBuzzApplication.defaultId);
        params.put("toID", number);
        params.put("requestID", "16");
        params.put("accepted", "0");
        return params;
    }

    @Override
    public t s() {
        return t.NORMAL;
    }
}
