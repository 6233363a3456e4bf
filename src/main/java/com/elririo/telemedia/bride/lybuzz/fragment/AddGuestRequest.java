/*
 * Volley POST that sends a new guest as form fields taken from the add-guest form held by a
 * SaveGuestClickListener, plus the fragment's wedding id and the app's default user id.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class AddGuestRequest extends com.android.volley.toolbox.StringRequest {
    final SaveGuestClickListener clickListener;

    AddGuestRequest(SaveGuestClickListener saveguestclicklistener, int method, String url, com.android.volley.Response.Listener responselistener, com.android.volley.Response.ErrorListener errorlistener) {
        super(method, url, responselistener, errorlistener);
        clickListener = saveguestclicklistener;
    }

    // request headers
    @Override
    public Map getHeaders() {
        Map headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    // form parameters
    @Override
    protected Map getParams() {
        // Volley calls this when it builds the body, so the fields are read as they stand at send
        // time, not when the request object was made.
        Map<String, String> params = new HashMap<String, String>();
        // guestID and userID go empty and status goes as "0"; the adult and child counts go
        // exactly as typed, with no check that they are numbers.
        params.put("guestID", "");
        params.put("adults", clickListener.adultsField.getText().toString());
        params.put("children", clickListener.childrenField.getText().toString());
        params.put("weddingID", clickListener.fragment.getWeddingId());
        params.put("fName", clickListener.firstNameField.getText().toString());
        params.put("lName", clickListener.lastNameField.getText().toString());
        params.put("phoneNo", clickListener.phoneField.getText().toString());
        params.put("userID", "");
        params.put("status", "0");
        params.put("invitedBy", BridelyBuzzApplication.defaultId);
        return params;
    }

    // request priority
    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
