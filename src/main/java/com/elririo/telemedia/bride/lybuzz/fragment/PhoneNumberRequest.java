package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.ErrorListener;
import com.a.a.Listener;
import com.a.a.Priority;
import com.a.a.a.StringRequest;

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
        hashMap.put("number", this.number);
        return hashMap;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
