package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class DiggRequest extends com.a.a.a.q {
    final DiggClickListener clickListener;

    DiggRequest(DiggClickListener diggclicklistener, int i, String s, com.a.a.y responselistener, com.a.a.x errorlistener) {
        super(i, s, responselistener, errorlistener);
        this.clickListener = diggclicklistener;
    }

    @Override
    public Map i() {
        HashMap hashmap = new HashMap();
        hashmap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashmap;
    }

    @Override
    protected Map n() {
        HashMap hashmap = new HashMap();
        hashmap.put("userID", BridelyBuzzApplication.defaultId);
        hashmap.put("postID", clickListener.fragment.postId);
        return hashmap;
    }

    @Override
    public com.a.a.t s() {
        return com.a.a.t.NORMAL;
    }
}
