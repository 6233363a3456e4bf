/*
 * Form-encoded POST carrying a direct message from the signed-in user. It keeps the
 * SendMessageClickListener2 that created it and takes the recipient id and the current text of its
 * message box when Volley builds the body.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class SendMessageRequest2 extends com.android.volley.toolbox.StringRequest {
    final SendMessageClickListener2 listener;

    SendMessageRequest2(SendMessageClickListener2 listener, int httpMethod, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(httpMethod, url, responseListener, errorListener);
        this.listener = listener;
    }

    public Map getHeaders() {
        Map headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    protected Map getParams() {
        HashMap params = new HashMap();
        params.put("fromID", BridelyBuzzApplication.defaultId);
        params.put("toID", listener.recipientId);
        // Read at body-building time, not at click time, so it holds whatever the EditText
        // contains then; an empty box sends an empty message.
        params.put("message", listener.messageInput.getText().toString());

        return params;
    }

    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
