package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class AddCommentRequest extends com.a.a.a.q {
    final PostCommentClickListener3 clickListener;

    AddCommentRequest(PostCommentClickListener3 postcommentclicklistener, int i, String s, com.a.a.y responselistener, com.a.a.x errorlistener) {
        super(i, s, responselistener, errorlistener);
        this.clickListener = postcommentclicklistener;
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
        hashmap.put("postID", clickListener.postId);
        hashmap.put("msg", clickListener.messageInput.getText().toString());
        return hashmap;
    }

    @Override
    public com.a.a.t s() {
        return com.a.a.t.NORMAL;
    }
}
