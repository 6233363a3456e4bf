/*
 * Requests a profile's contacts data: getParams sends the viewed profile's userId and, only when
 * that id equals the signed-in defaultId, the phonebook data from the app's data store.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class ContactsRequest extends com.android.volley.toolbox.StringRequest {
    final ProfileFragment fragment;

    ContactsRequest(final ProfileFragment fragment, final int mth, final String url, final com.android.volley.Response.Listener r1, final com.android.volley.Response.ErrorListener errorListener) {
        super(mth, url, r1, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map getHeaders() {
        Map params2 = new HashMap();
        params2.put("Content-Type", "application/x-www-form-urlencoded");
        return params2;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();
        params.put("userID", fragment.userId);
        params.put("weddingID", "");
        // Contacts are only sent when viewing the signed-in user's own profile
        try {
            // equals is called on fragment.userId, so a null userId throws here; the catch then
            // sends an empty "contacts", with "userID" already in the map.
            params.put(
                    "contacts",
                    fragment.userId.equals(BridelyBuzzApplication.defaultId) ? BridelyBuzzApplication
                            .dataStore.getPhonebookData() : "");
        } catch (Exception e1) {
            e1.printStackTrace();
            // Any failure, including one inside getPhonebookData, still yields a complete body
            // with empty contacts.
            params.put("contacts", "");
        }
        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
