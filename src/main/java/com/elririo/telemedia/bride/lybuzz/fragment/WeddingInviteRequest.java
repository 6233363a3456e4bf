package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.a.q;
import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class WeddingInviteRequest extends q {

    final RegisterWeddingClickListener parent;

    WeddingInviteRequest(RegisterWeddingClickListener parent, int method, String url,
                         y listener, x errorListener) {
        super(method, url, listener, errorListener);
        this.parent = parent;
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
        params.put("number", parent.parent.fragment.phoneNumber);
        params.put("role", parent.parent.fragment.targetId);
        params.put("fromID", BridelyBuzzApplication.defaultId);
        params.put("toID", parent.parent.fragment.uploadPath);
        params.put("requestID", "2");
        params.put("accepted", "0");
        return params;
    }

    @Override
    public t s() {
        return t.NORMAL;
    }
}
