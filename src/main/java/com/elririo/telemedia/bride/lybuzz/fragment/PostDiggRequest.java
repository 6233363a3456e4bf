package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class PostDiggRequest extends com.a.a.a.q {
    final DiggListFragment fragment;

    PostDiggRequest(DiggListFragment fragment, int httpMethod, String url, com.a.a.y listener, com.a.a.x errorListener) {
        super(httpMethod, url, listener, errorListener);
        this.fragment = fragment;
    }

    public Map i() {
        Map params = new HashMap();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    protected Map n() {
        HashMap params = new HashMap();
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("postID", fragment.postId);
        return params;
    }

    public com.a.a.t s() {
        return com.a.a.t.NORMAL;
    }
}
