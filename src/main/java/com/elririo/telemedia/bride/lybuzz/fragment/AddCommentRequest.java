/*
 * Volley string request that adds a comment to a post. It sends three form-encoded fields at
 * normal priority: the current user id, the post id, and the text in the comment dialog's input.
 * The post id and the input are both read from the click listener that created the request.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class AddCommentRequest extends com.android.volley.toolbox.StringRequest {
    final PostCommentClickListener3 clickListener;

    AddCommentRequest(PostCommentClickListener3 postcommentclicklistener, int method, String url, com.android.volley.Response.Listener responselistener, com.android.volley.Response.ErrorListener errorlistener) {
        super(method, url, responselistener, errorlistener);
        this.clickListener = postcommentclicklistener;
    }

    /**
     * Declares the body as form-encoded, so the server reads the params map as key=value pairs.
     */
    @Override
    public Map getHeaders() {
        HashMap hashmap = new HashMap();
        hashmap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashmap;
    }

    /**
     * Volley calls this when it builds the request body, so the message is read from the EditText
     * at that moment rather than when the request object was created.
     */
    @Override
    protected Map getParams() {
        HashMap hashmap = new HashMap();
        hashmap.put("userID", BridelyBuzzApplication.defaultId);
        hashmap.put("postID", clickListener.postId);
        hashmap.put("msg", clickListener.messageInput.getText().toString());
        return hashmap;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
