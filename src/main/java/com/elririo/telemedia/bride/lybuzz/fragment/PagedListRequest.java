/*
 * Form-encoded POST for the next page of the feed. It sends the user id, a fixed page size and an
 * offset computed from the local data store when the body is built.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class PagedListRequest extends StringRequest
{
    final WhatsHotFragment fragment;

    PagedListRequest(final WhatsHotFragment fragment, final int n, final String s, final Listener responseListener, final ErrorListener errorListener) {
        super(n, s, responseListener, errorListener);
        this.fragment = fragment;
    }
    
    public Map getHeaders() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }
    
    protected Map getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userID", BridelyBuzzApplication.defaultId);
        hashMap.put("limit", "15");
        // the next page starts after the buzz posts already held
        hashMap.put("offset", "" + BridelyBuzzApplication.dataStore.getNewsByType("4").size());
        return hashMap;
    }
    
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
