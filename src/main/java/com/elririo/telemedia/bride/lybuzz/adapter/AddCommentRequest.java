/*
 * Builds the form-encoded POST that adds a comment to a post. The post key and the typed text come
 * from the PostCommentClickListener that created this request, so that listener must outlive the
 * request.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class AddCommentRequest extends com.android.volley.toolbox.StringRequest {
    /**
     * Supplies the post key and the comment EditText. Both are read only when Volley asks for the
     * parameters.
     */
    final PostCommentClickListener parent;

    AddCommentRequest(PostCommentClickListener parent, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.parent = parent;
    }

    @Override
    public Map getHeaders() {
        // Declares the body as URL-encoded form fields, matching the map that getParams returns.
        Map params = new HashMap();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();
        // Volley calls getParams when it builds the body, so the EditText is read then and not
        // when the request object is created.
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("postID", parent.item.getKey());
        params.put("msg", this.parent.commentInput.getText().toString());
        // commentTime is the same fixed literal on every request.
        params
                .put("commentTime",
                        "2002-1-1 0:0:1");
        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        // HIGH lets Volley dispatch this request ahead of lower-priority requests waiting in the
        // same queue.
        return com.android.volley.Request.Priority.HIGH;
    }
}
