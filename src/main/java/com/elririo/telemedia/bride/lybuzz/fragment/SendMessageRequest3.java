/*
 * Form-encoded POST that sends a message from the current user to the listener's toId. Every field
 * comes from the owning SendMessageClickListener3 at the moment Volley builds the body.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class SendMessageRequest3 extends StringRequest {
    final SendMessageClickListener3 owner;

    SendMessageRequest3(SendMessageClickListener3 sendMessageClickListener3, int method, String url, Response.Listener l, Response.ErrorListener e) {
        super(method, url, l, e);
        owner = sendMessageClickListener3;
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
        params.put("fromID", BridelyBuzzApplication.defaultId);
        params.put("toID", owner.toId);
        // The text is read from the EditText when the body is built, which is after the click
        // handler has already dismissed the dialog, not when the button was pressed.
        params.put("message", owner.messageField.getText().toString());
        params.put("accepted", "0");
        return params;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }
}
