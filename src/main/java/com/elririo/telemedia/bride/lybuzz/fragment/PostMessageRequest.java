/*
 * Form-encoded POST that sends a message for the vibe fragment. The message text is copied from
 * the input at construction, so clearing the field after queueing does not change what is sent.
 * The other fields are read from the fragment when the body is built.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.EditText;

import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class PostMessageRequest extends StringRequest{
    final WeddingVibeFragment fragment;
    final EditText messageInput;
    final String message;

    PostMessageRequest(WeddingVibeFragment fragment, int method, String url, Listener responseListener, ErrorListener errorListener, EditText editText) {
        super(method, url, responseListener, errorListener);
        this.fragment = fragment;
        this.messageInput = editText;
        this.message = editText.getText().toString();
    }

    @Override
    public Map getHeaders() {
        Map<String,String> map = new HashMap<String,String>();
        map.put("Content-Type", "application/x-www-form-urlencoded");
        return map;
    }

    @Override
    protected Map getParams() {
        Map<String,String> params = new HashMap<String,String>();
        // Type 0 sends an empty wedding id; any other type sends the fragment's wedding id.
        params.put("weddingID", fragment.type==0?"":fragment.weddingId);
        params.put("userID",BridelyBuzzApplication.defaultId);
        params.put("message", message);
        // userID is the application's defaultId, which postComment requires to be set before it
        // builds this request; wallsUserID is the id of the profile being viewed.
        params.put("wallsUserID", fragment.profileUserId);
        return params;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
