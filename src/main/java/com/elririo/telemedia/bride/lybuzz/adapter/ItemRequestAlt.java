/*
 * Volley string request that posts the form fields userID and id at high priority, with results
 * delivered to the given listeners.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class ItemRequestAlt extends com.android.volley.toolbox.StringRequest {

    final NotificationAdapter owner;
    final String itemId;

    ItemRequestAlt(NotificationAdapter a, int method, String url, com.android.volley.Response.Listener notificationDataResponse, com.android.volley.Response.ErrorListener notificationDataErrorListener, String id){
        super(method, url, notificationDataResponse, notificationDataErrorListener);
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
     * Volley reads this when it builds the POST body, so userID reflects the application's default
     * id at send time rather than when the request was created.
     */
    @Override
    protected Map getParams() {
        Map params = new HashMap();

        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("id", itemId);
        return params;
    }

    /**
     * HIGH makes the queue dispatch this before any normal-priority requests waiting alongside it.
     */
    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.HIGH;
    }
}
