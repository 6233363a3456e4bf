/*
 * Form-encoded POST for the photo screen that sends one fileName field. The name is cut out of the
 * screen's current photo address when Volley builds the body.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class PhotoDownloadRequest extends com.android.volley.toolbox.StringRequest {
        PhotoViewActivity activity;
        PhotoDownloadRequest(PhotoViewActivity activity,int method,String url,com.android.volley.Response.Listener listener,com.android.volley.Response.ErrorListener errorListener) {
            super(method,url,listener,errorListener);
            this.activity=activity;
        }
        @Override
        public Map<String,String> getHeaders() {
            Map<String,String> headers=new HashMap<>();
            headers.put("Content-Type","application/x-www-form-urlencoded");
            return headers;
        }
        @Override
        protected Map<String, String> getParams() {
            Map<String, String> params = new HashMap<>();
            // file name after '=' in the photo address, cut after a three-letter extension
            String name=activity.photoUri.substring(activity.photoUri.indexOf("=")+1);
            params.put("fileName",""+name.substring(0,name.indexOf(".")+4));
            return params;
        }
        @Override
        public com.android.volley.Request.Priority getPriority() {
            return com.android.volley.Request.Priority.NORMAL;
        }
    }
