/*
 * Form-encoded POST that looks up a profile by the guest phone number typed into the add-guest
 * dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ShowProfileRequest2 extends StringRequest {
    final NextGuestClickListener owner;

    ShowProfileRequest2(NextGuestClickListener o, int method, String url, Response.Listener l, Response.ErrorListener e) {
        super(method, url, l, e);
        owner = o;
    }

    @Override
    public Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();
        // fragment.guestPhone is set by NextGuestClickListener just before queueing. Only the
        // phone field's text is sent, without the country code field.
        params.put("number", owner.fragment.guestPhone);
        return params;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }
}
