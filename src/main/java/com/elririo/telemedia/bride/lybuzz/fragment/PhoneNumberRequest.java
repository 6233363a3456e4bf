/*
 * Form-encoded POST that sends one phone number, given at construction, as the number field; the
 * reply goes to whichever listeners the caller passes in.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PhoneNumberRequest extends StringRequest {
    final WeddingFragment fragment;
    final String number;

    PhoneNumberRequest(final WeddingFragment fragment, final int method, final String s, final Listener responseListener, final ErrorListener errorListener, final String number) {
        super(method, s, responseListener, errorListener);
        this.fragment = fragment;
        this.number = number;
    }

    public Map getHeaders() {
        final HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }

    protected Map getParams() {
        final HashMap hashMap = new HashMap();
        // The value is fixed when the request is built, unlike the other requests here, which read
        // their fields at send time.
        hashMap.put("number", this.number);
        return hashMap;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
