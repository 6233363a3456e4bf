/*
 * Form-encoded Volley request recording that the current user shared a post. It reads the post id
 * from the fragment when Volley builds the body, so it picks up the postId current at send time.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class ShareNewsItemRequest extends StringRequest {
    final ShareListFragment fragment;
    ShareNewsItemRequest(ShareListFragment fragment,int method, String url, Listener listener, ErrorListener errorListener){
        super(method, url, listener, errorListener);
        this.fragment=fragment;
    }
    @Override
    public Map getHeaders() {
        Map params = new HashMap();

        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map getParams() {
        Map params1 = new HashMap();
        params1.put("userID",  BridelyBuzzApplication.defaultId);
        // String concatenation turns a null postId into the text "null".
        params1.put("newsID",  ""+fragment.postId);

        return params1;
    }

    @Override
    public Priority getPriority() {
        // HIGH lets this request be dispatched ahead of NORMAL requests in the queue.
        return Priority.HIGH;
    }

}
