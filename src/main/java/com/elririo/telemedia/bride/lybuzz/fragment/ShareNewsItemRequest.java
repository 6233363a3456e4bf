package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.a.q;
import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class ShareNewsItemRequest extends q {
    final ShareListFragment fragment;
    ShareNewsItemRequest(ShareListFragment fragment,int method, String url, y listener, x errorListener){
        super(method, url, listener, errorListener);
        this.fragment=fragment;
    }
    @Override
    public Map i() {
        Map params = new HashMap();

        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map n() {
        Map params1 = new HashMap();
        params1.put("userID",  BridelyBuzzApplication.defaultId);
        params1.put("newsID",  ""+fragment.postId);

        return params1;
    }

    @Override
    public t s() {
        return t.HIGH;
    }

}
