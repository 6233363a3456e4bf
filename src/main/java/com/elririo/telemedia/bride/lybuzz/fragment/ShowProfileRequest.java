package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.ErrorListener;
import com.a.a.Listener;
import com.a.a.Priority;
import com.a.a.a.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ShowProfileRequest extends StringRequest {
    final PhoneCheckClickListener owner;

    ShowProfileRequest(PhoneCheckClickListener owner, int method, String link, Listener listener, ErrorListener errorListener) {
        super(method, link, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map i() {
        Map params = new HashMap();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map n() {
        Map params = new HashMap();

        params.put("number", owner.fragment.phoneNumber);

        return params;
    }

    @Override
    public Priority s() {
        return Priority.NORMAL;
    }
}
