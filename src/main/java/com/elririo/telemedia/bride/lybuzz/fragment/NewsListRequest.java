/*
 * Form-encoded POST for the next page of news, built by NewsListFragment.loadMore. Volley calls
 * getParams when it builds the body, so the values are read from the fragment at send time rather
 * than when the request is made.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class NewsListRequest extends com.android.volley.toolbox.StringRequest
{

    final NewsListFragment owner;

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
        // The offset sent is the list's current size, not the fragment's offset field. For
        // example, with 18 items loaded it asks for items starting at 18, up to limit of them.
        hashmap.put("offset", "" + owner.newsList.size());
        hashmap.put("limit", "" + owner.limit);
        hashmap.put("type", "" + owner.type);
        return hashmap;
    }

    public com.android.volley.Request.Priority getPriority()
    {
        // HIGH lets Volley send this ahead of normal-priority requests that are waiting in the
        // queue.
        return com.android.volley.Request.Priority.HIGH;
    }

    NewsListRequest(NewsListFragment newslistfragment, int method, String url, com.android.volley.Response.Listener responselistener, com.android.volley.Response.ErrorListener errorlistener)
    {
        super(method, url, responselistener, errorlistener);
        owner = newslistfragment;
    }
}
