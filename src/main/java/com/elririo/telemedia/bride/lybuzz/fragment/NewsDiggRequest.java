/*
 * Form-encoded POST, queued at HIGH priority, that sends the signed-in user's id and, as newsID,
 * the postId of the DiggListFragment it was built with.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class NewsDiggRequest extends com.android.volley.toolbox.StringRequest {
    final DiggListFragment fragment;

    NewsDiggRequest(DiggListFragment fragment, int httpMethod, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(httpMethod, url, listener, errorListener);
        this.fragment = fragment;
    }

    public Map getHeaders() {
        Map map = new HashMap();
        map.put("Content-Type", "application/x-www-form-urlencoded");
        return map;
    }

    protected Map getParams() {
        HashMap params = new HashMap();
        params.put("userID", BridelyBuzzApplication.defaultId);
        // Concatenating with an empty string yields the text form of postId for the form body.
        params.put("newsID", "" + fragment.postId);
        return params;
    }

    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.HIGH;
    }
}
