package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class CommentRequest3 extends com.a.a.a.q {
        CommentSubmitListener listener;
        CommentRequest3(CommentSubmitListener listener,int method,String url,com.a.a.y responseListener,com.a.a.x errorListener) {
            super(method,url,responseListener,errorListener);
            this.listener = listener;
        }
        @Override
        public Map<String,String> i() {
            Map<String,String> headers=new HashMap<>();
            headers.put("Content-Type","application/x-www-form-urlencoded");
            return headers;
        }
        @Override
        protected Map<String, String> n() {
            Map<String, String> params = new HashMap<>();
            params.put("userID", BridelyBuzzApplication.defaultId);
            params.put("postID", listener.postId);
            params.put("msg", listener.input.getText().toString());
            return params;
        }
        @Override
        public com.a.a.t s() {
            return com.a.a.t.NORMAL;
        }
    }
