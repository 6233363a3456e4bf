package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class SearchResultsRequest extends com.a.a.a.q {
        SearchResultsViewActivity activity;
        SearchResultsRequest(SearchResultsViewActivity activity,int method,String url,com.a.a.y listener,com.a.a.x errorListener) {
            super(method,url,listener,errorListener);
            this.activity=activity;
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
            params.put("weddingID",activity.weddingId);
            params.put("userID",BridelyBuzzApplication.defaultId);
            return params;
        }
        @Override
        public com.a.a.t s() {
            return com.a.a.t.NORMAL;
        }
    }
