/*
 * Volley POST asking for a wedding's guest lists, form-encoded with a single weddingID field.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import java.util.HashMap;
import java.util.Map;

class GuestsRequest extends com.android.volley.toolbox.StringRequest {
    final GuestListFragment fragment;

    GuestsRequest(GuestListFragment guestlistfragment, int method, String url, com.android.volley.Response.Listener responselistener, com.android.volley.Response.ErrorListener errorlistener) {
        super(method, url, responselistener, errorlistener);
        fragment = guestlistfragment;
    }

    // request headers
    @Override
    public Map getHeaders() {
        // Only the content type header is set here; no other headers are added.
        Map headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    // form parameters
    @Override
    protected Map getParams() {
        // weddingId is read when Volley builds the body, so fetchGuests sets it before queuing
        // this request.
        Map<String, String> params = new HashMap<String, String>();
        params.put("weddingID", fragment.weddingId);
        return params;
    }

    // request priority
    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
