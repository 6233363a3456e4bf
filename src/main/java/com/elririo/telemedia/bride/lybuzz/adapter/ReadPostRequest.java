package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

import java.util.HashMap;
import java.util.Map;

class ReadPostRequest extends com.a.a.a.q {
    final Wedding2 post;
    final WhatsHotAdapter owner;

    ReadPostRequest(WhatsHotAdapter whatsHotAdapter, int i, String str, com.a.a.y responseListener, com.a.a.x errorListener, Wedding2 post) {
        super(i, str, responseListener, errorListener);
    this.owner = whatsHotAdapter;
        this.post = post;
    }


    /**
     * Passing some request headers
     */
    @Override
    public Map i() {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map n() {
        Map params = new HashMap();
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("postID", post.getKey());

        return params;
    }

    @Override
    public com.a.a.t s() {
        return com.a.a.t.HIGH;
    }
}
