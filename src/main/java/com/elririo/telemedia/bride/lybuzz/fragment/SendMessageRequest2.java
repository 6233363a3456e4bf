package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class SendMessageRequest2 extends com.a.a.a.q {
    final SendMessageClickListener2 listener;

    SendMessageRequest2(SendMessageClickListener2 listener, int httpMethod, String url, com.a.a.y responseListener, com.a.a.x errorListener) {
        super(httpMethod, url, responseListener, errorListener);
        this.listener = listener;
    }

    public Map i() {
        Map headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    protected Map n() {
        HashMap params = new HashMap();
        params.put("fromID", BridelyBuzzApplication.defaultId);
        params.put("toID", listener.recipientId);
        params.put("message", listener.messageInput.getText().toString());

        return params;
    }

    public com.a.a.t s() {
        return com.a.a.t.NORMAL;
    }
}
