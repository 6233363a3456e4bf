package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.a.a.a.q;

import java.util.HashMap;
import java.util.Map;

class VibeListRequest extends q {
    final WeddingVibeFragment fragment;


    VibeListRequest(WeddingVibeFragment fragment, int method, String url, y responseListener, x errorListener) {
        super(method, url, responseListener, errorListener);
        this.fragment = fragment;
    }


    @Override
    public Map i() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/x-www-form-urlencoded");
        return map;
    }

    @Override
    protected Map n() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userID",fragment.profileUserId);
        params.put("weddingID",fragment.weddingId);
        params.put("limit", "9");
        params.put("offset", "" + fragment.offset);

        return params;
    }

    @Override
    public t s() {
        return t.NORMAL;
    }
}
