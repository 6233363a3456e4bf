package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class DiggRequest extends com.a.a.a.q {
        DiggClickListener clickListener;

        DiggRequest(DiggClickListener clickListener,int method,String url,com.a.a.y listener,com.a.a.x errorListener) {
            super(method,url,listener,errorListener);
            this.clickListener = clickListener;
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
            params.put("postID", clickListener.activity.postId);
            return params;
        }
        @Override
        public com.a.a.t s() {
            return com.a.a.t.NORMAL;
        }
    }
