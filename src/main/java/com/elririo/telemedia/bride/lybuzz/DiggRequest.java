/*
 * Form-encoded POST that likes the photo screen's current post for the application's default user;
 * the click listener it keeps leads back to that screen.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class DiggRequest extends com.android.volley.toolbox.StringRequest {
        DiggClickListener clickListener;

        /**
         * Holding the click listener instead of the ID means postId is read from the activity when
         * Volley builds the body, not when this request is created.
         */
        DiggRequest(DiggClickListener clickListener,int method,String url,com.android.volley.Response.Listener listener,com.android.volley.Response.ErrorListener errorListener) {
            super(method,url,listener,errorListener);
            this.clickListener = clickListener;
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
            // The body carries only these two fields, the user and the post.
            params.put("userID", BridelyBuzzApplication.defaultId);
            params.put("postID", clickListener.activity.postId);
            return params;
        }
        @Override
        public com.android.volley.Request.Priority getPriority() {
            return com.android.volley.Request.Priority.NORMAL;
        }
    }
