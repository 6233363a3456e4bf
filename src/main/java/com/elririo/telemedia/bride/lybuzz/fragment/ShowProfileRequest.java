/*
 * Volley POST request that looks up a profile by phone number. Its only form field is the number,
 * taken from the FriendsListFragment reached through the PhoneCheckClickListener that created the
 * request.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ShowProfileRequest extends StringRequest {
    final PhoneCheckClickListener owner;

    ShowProfileRequest(PhoneCheckClickListener owner, int method, String link, Listener listener, ErrorListener errorListener) {
        super(method, link, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map getHeaders() {
        Map params = new HashMap();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();

        // Read when Volley builds the body, so it carries whatever phoneNumber the fragment holds
        // at dispatch.
        params.put("number", owner.fragment.phoneNumber);

        return params;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
