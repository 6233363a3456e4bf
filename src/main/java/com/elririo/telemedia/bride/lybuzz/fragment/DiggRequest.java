/*
 * Volley string request that records a like. It posts the current user id and the post id as
 * form-encoded fields at normal priority. The post id is taken from the fragment that owns the
 * originating click listener.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class DiggRequest extends com.android.volley.toolbox.StringRequest {
    final DiggClickListener clickListener;

    DiggRequest(DiggClickListener diggclicklistener, int method, String url, com.android.volley.Response.Listener responselistener, com.android.volley.Response.ErrorListener errorlistener) {
        super(method, url, responselistener, errorlistener);
        this.clickListener = diggclicklistener;
    }

    @Override
    public Map getHeaders() {
        HashMap hashmap = new HashMap();
        hashmap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashmap;
    }

    /**
     * The post id is read through the listener when Volley builds the body, so it is the
     * fragment's postId at send time, not at click time.
     */
    @Override
    protected Map getParams() {
        HashMap hashmap = new HashMap();
        hashmap.put("userID", BridelyBuzzApplication.defaultId);
        hashmap.put("postID", clickListener.fragment.postId);
        return hashmap;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
