package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.a.a.a.q;

import java.util.HashMap;
import java.util.Map;

class CommentPhotoRequest2 extends q {

    final CommentPhotoSubmitListener listener;

    CommentPhotoRequest2(CommentPhotoSubmitListener onClickListener, int method, String url, y responseListener, x errorListener) {
        super(method, url, responseListener, errorListener);
        listener = onClickListener;
    }

    @Override
    public Map i() {
        Map<String, String> map = new HashMap();
        map.put("Content-Type", "application/x-www-form-urlencoded");
        return map;
    }

    @Override
    protected Map n() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("weddingID", listener.fragment.weddingId);
        params.put("comments", listener.commentText.getText().toString());
        params.put("media_id", "media_" + BridelyBuzzApplication.defaultId + "_" + System.currentTimeMillis() + ".jpg");
        params.put("location", "Here");
        params.put("type", "photo");
        return params;
    }

    @Override
    public t s() {
        return t.NORMAL;
    }
}
