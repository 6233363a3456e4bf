/*
 * Volley string request that POSTs a form-encoded body with eventID and the userID of the invitee
 * at the adapter's selectedPosition, at high priority.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import java.util.HashMap;
import java.util.Map;

class RemoveInviteRequest extends StringRequest {
    final InviteAdapter adapter;

    RemoveInviteRequest(InviteAdapter adapter, int method, String url, Listener listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.adapter = adapter;
    }

    @Override
    public Map getHeaders() {
        Map headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map getParams() {
        Map map = new HashMap();
        map.put("eventID", adapter.eventId);
        // Called when Volley builds the body, not when the request is created, so selectedPosition
        // must keep its value until then. Concatenating with "" turns userId into a string
        // whatever its type.
        map.put("userID", "" + ((PartyMember) adapter.items.get(adapter.selectedPosition)).userId);
        return map;
    }

    @Override
    public Priority getPriority() {
        // HIGH makes the queue send this request before waiting requests of lower priority.
        return Priority.HIGH;
    }
}
