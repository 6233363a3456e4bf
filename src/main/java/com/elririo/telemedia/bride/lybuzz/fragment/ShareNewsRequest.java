/*
 * Form-encoded POST that reports a share of the fragment's news item. It sends the default user id
 * and the item key, read through the ShareClickListener when Volley builds the body.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class ShareNewsRequest extends com.android.volley.toolbox.StringRequest
{

    final ShareClickListener owner;

    public Map getHeaders()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashmap;
    }

    protected Map getParams()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("userID", BridelyBuzzApplication.defaultId);
        hashmap.put("newsID", "" + owner.owner.newsItem.getKey());
        return hashmap;
    }

    public com.android.volley.Request.Priority getPriority()
    {
        // HIGH lets Volley send this ahead of normal-priority requests that are waiting in the
        // queue.
        return com.android.volley.Request.Priority.HIGH;
    }

    ShareNewsRequest(ShareClickListener shareclicklistener, int j, String s, com.android.volley.Response.Listener responselistener, com.android.volley.Response.ErrorListener errorlistener)
    {
        super(j, s, responselistener, errorlistener);
        owner = shareclicklistener;
    }
}
