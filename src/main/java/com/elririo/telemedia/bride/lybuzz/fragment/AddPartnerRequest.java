/*
 * Volley string request that sends a partner's first and last name, plus a vendor ID chosen from
 * two, as form fields for the application's default user. The owning fragment's gender radio
 * button decides which vendor ID is sent.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class AddPartnerRequest extends StringRequest
{
    final WhatsHotFragment fragment;
    final String[] vendorIds;
    final String firstName;
    final String lastName;

    /**
     * n and s go straight to StringRequest as the HTTP method and URL; vendorIds needs at least
     * two entries because getParams reads indexes 0 and 1.
     */
    AddPartnerRequest(final WhatsHotFragment fragment, final int n, final String s, final Listener responseListener, final ErrorListener errorListener, final String[] vendorIds, final String firstName, final String lastName) {
        super(n, s, responseListener, errorListener);
        this.fragment = fragment;
        this.vendorIds = vendorIds;
        this.firstName = firstName;
        this.lastName = lastName;
    }
    
    /**
     * Declares form encoding to match the parameter map that getParams supplies.
     */
    public Map getHeaders() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }
    
    protected Map getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userID", BridelyBuzzApplication.defaultId);
        String value;
        // The radio is read when Volley builds the body, not at construction. If female is
        // checked, index 1 is used; otherwise index 0.
        if (this.fragment.genderFemaleRadio.isChecked()) {
            value = this.vendorIds[1];
        }
        else {
            value = this.vendorIds[0];
        }
        hashMap.put("vendorID", value);
        hashMap.put("fName", this.firstName);
        hashMap.put("lName", this.lastName);
        hashMap.put("gender", value);
        return hashMap;
    }
    
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
