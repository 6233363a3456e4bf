/*
 * Volley string request that reports a post as read. It sends the current user id and the post's
 * key as a form-encoded body and asks the queue to run it at high priority.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

import java.util.HashMap;
import java.util.Map;

class ReadPostRequest extends com.android.volley.toolbox.StringRequest {
    final Wedding2 post;
    final WhatsHotAdapter owner;

    ReadPostRequest(WhatsHotAdapter whatsHotAdapter, int i, String str, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, Wedding2 post) {
        super(i, str, responseListener, errorListener);
    this.owner = whatsHotAdapter;
        this.post = post;
    }


    /**
     * Passing some request headers
     */
    @Override
    public Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map getParams() {
        // Volley turns this map into the body for POST and PUT requests; the post key is read when
        // the body is built, not at construction.
        Map params = new HashMap();
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("postID", post.getKey());

        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.HIGH;
    }
}
