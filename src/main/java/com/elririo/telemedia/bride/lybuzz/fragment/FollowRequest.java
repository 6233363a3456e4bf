package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class FollowRequest extends com.a.a.a.q {
    final FollowClickListener owner;

    FollowRequest(FollowClickListener owner, int method, String url, com.a.a.y listener, com.a.a.x errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    // Request headers
    @Override
    public Map i() {
        Map params = new HashMap();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    // Form parameters
    @Override
    protected Map n() {
        Map params = new HashMap();
        params.put("weddingID", owner.owner.weddingId);
        params.put("userID", BridelyBuzzApplication.defaultId);
        return params;
    }

    // Request priority
    @Override
    public com.a.a.t s() {
        return com.a.a.t.NORMAL;
    }
}
