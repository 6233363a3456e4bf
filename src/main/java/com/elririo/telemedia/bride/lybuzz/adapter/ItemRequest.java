/*
 * Volley string request that posts a form holding the current user's id and one item id, at high
 * priority, with replies going to the listeners passed in.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class ItemRequest extends com.android.volley.toolbox.StringRequest {

    final NotificationAdapter owner;
    final String itemId;

    ItemRequest(NotificationAdapter a, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, String id){
        super(method, url, responseListener, errorListener);
        owner = a;
        itemId = id;
    }

    @Override
    public Map getHeaders() {
        Map params = new HashMap();

        params.put("Content-Type","application/x-www-form-urlencoded");
        return params;
    }

    /**
     * Volley encodes this map as the body for POST and PUT requests, and userID is read from the
     * application when the body is built rather than at construction.
     */
    @Override
    protected Map getParams() {
        Map params = new HashMap();

        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("id", itemId);
        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.HIGH;
    }
}
