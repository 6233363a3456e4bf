package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class PhotoDownloadRequest extends com.a.a.a.q {
        PhotoViewActivity activity;
        PhotoDownloadRequest(PhotoViewActivity activity,int method,String url,com.a.a.y listener,com.a.a.x errorListener) {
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
            // file name after '=' in the photo address, cut after a three-letter extension
            String name=activity.photoUri.substring(activity.photoUri.indexOf("=")+1);
            params.put("fileName",""+name.substring(0,name.indexOf(".")+4));
            return params;
        }
        @Override
        public com.a.a.t s() {
            return com.a.a.t.NORMAL;
        }
    }
