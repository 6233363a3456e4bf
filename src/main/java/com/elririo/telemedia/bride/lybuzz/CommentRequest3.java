/*
 * Form-encoded POST that adds a comment. The submit listener it holds supplies the post ID and the
 * typed text, and the sender's ID comes from the application's shared default ID.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class CommentRequest3 extends com.android.volley.toolbox.StringRequest {
        CommentSubmitListener listener;
        /**
         * The submit listener is kept rather than its values, because getParams reads them only
         * when Volley builds the request body.
         */
        CommentRequest3(CommentSubmitListener listener,int method,String url,com.android.volley.Response.Listener responseListener,com.android.volley.Response.ErrorListener errorListener) {
            super(method,url,responseListener,errorListener);
            this.listener = listener;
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
            params.put("userID", BridelyBuzzApplication.defaultId);
            params.put("postID", listener.postId);
            // Reads the EditText at send time, after the dialog holding it has already been
            // dismissed; an empty box sends an empty msg.
            params.put("msg", listener.input.getText().toString());
            return params;
        }
        @Override
        public com.android.volley.Request.Priority getPriority() {
            return com.android.volley.Request.Priority.NORMAL;
        }
    }
