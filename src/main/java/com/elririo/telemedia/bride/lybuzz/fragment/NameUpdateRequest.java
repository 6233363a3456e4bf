/*
 * Builds the form POST body for a name change: the signed-in user id and the fragment's first and
 * last name fields, read when Volley builds the body.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class NameUpdateRequest extends com.android.volley.toolbox.StringRequest {
    final NameUpdateClickListener clickListener;

    NameUpdateRequest(final NameUpdateClickListener clickListener, final int mth, final String url, final com.android.volley.Response.Listener r1, final com.android.volley.Response.ErrorListener errorListener) {
        super(mth, url, r1, errorListener);
        this.clickListener = clickListener;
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
        // The id is the signed-in defaultId, not the fragment's viewed userId.
        params.put("userID", BridelyBuzzApplication.defaultId);
        // Text is sent as typed, with no trimming, so surrounding spaces and an empty field reach
        // the server unchanged.
        params.put(
                "fName",
                clickListener.fragment.firstNameEdit
                        .getText()
                        .toString());
        params.put(
                "lName",
                clickListener.fragment.lastNameEdit
                        .getText()
                        .toString());

        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
