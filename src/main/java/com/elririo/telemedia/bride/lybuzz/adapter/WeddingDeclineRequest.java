/*
 * Volley string request that declines a wedding request at high priority. It posts the
 * notification's request id, owner id, type, role data and wedding id, plus the local user's id as
 * both number and spouseID.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class WeddingDeclineRequest extends com.android.volley.toolbox.StringRequest {

    final DeclineClickListener owner;

    WeddingDeclineRequest(DeclineClickListener declineClickListener, int method, String url, com.android.volley.Response.Listener weddingRequestResponse, com.android.volley.Response.ErrorListener weddingRequestErrorListener) {
        super(method, url, weddingRequestResponse, weddingRequestErrorListener);
        owner = declineClickListener ;
    }

    @Override
    public Map getHeaders() {
        Map params = new HashMap();

        params.put("Content-Type","application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map getParams() {

        // Volley builds this when it writes the body. owner.owner is the notification listener
        // behind the decline button, and its notification supplies every field except the two
        // local ids.
        Map params = new HashMap();



        params.put("number", BridelyBuzzApplication.defaultId);
        params.put("requestID", owner.owner.notification.id);
        params.put("ownerID", owner.owner.notification.getUserId());

        // type is turned into a string because the form map carries text values.
        params.put("type", "" + owner.owner.notification.type);
        params.put("role", owner.owner.notification.data);
        params.put("weddingID", owner.owner.notification.weddingId);

        params.put("spouseID", BridelyBuzzApplication.defaultId);

        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.HIGH;
    }
}
