/*
 * A Volley POST request that sends one phone number as a form field.
 * WeddingListFragment.requestProfile builds it with PartnerLookupCallback for the reply and
 * WeddingRequestErrorListener for failures.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import java.util.HashMap;
import java.util.Map;

class ShowProfileRequest3 extends com.android.volley.toolbox.StringRequest {
    ShowProfileRequest3(WeddingListFragment fragment, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, String number) {
        super(method, url, responseListener, errorListener);
        owner = fragment;
        this.number = number;
    }

    @Override
    public Map getHeaders() {
        Map map = new HashMap();
        map.put("Content-Type", "application/x-www-form-urlencoded");
        return map;
    }

    /**
     * Volley form-encodes this map into the body, so number is the only field sent.
     */
    protected Map getParams() {
        Map map = new HashMap();
        map.put("number", number);
        return map;
    }

    /**
     * NORMAL is also Volley's default priority.
     */
    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }

    final WeddingListFragment owner;
    final String number;
}
