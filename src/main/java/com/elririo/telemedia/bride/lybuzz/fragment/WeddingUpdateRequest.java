/*
 * Form-encoded POST that saves the wedding: spouse number and name, user id, date, title and role.
 * All of them are read from WhatsHotFragment fields when Volley builds the body.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class WeddingUpdateRequest extends StringRequest
{
    final WhatsHotFragment fragment;

    WeddingUpdateRequest(final WhatsHotFragment fragment, final int n, final String s, final Listener responseListener, final ErrorListener errorListener) {
        super(n, s, responseListener, errorListener);
        this.fragment = fragment;
    }
    
    public Map getHeaders() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }
    
    /**
     * Values are read at send time, so after ResetPartnerClickListener spouseNo is empty, and
     * after ClearDateClickListener weddingDate is "0000-00-00". lastNameValue, firstNameValue and
     * weddingId map to weddingDate, weddingTitle and role.
     */
    protected Map getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("spouseNo", this.fragment.phoneNumber);
        hashMap.put("spouseName", this.fragment.spouseName);
        hashMap.put("userID", BridelyBuzzApplication.defaultId);
        hashMap.put("weddingDate", this.fragment.lastNameValue);
        hashMap.put("weddingTitle", this.fragment.firstNameValue);
        hashMap.put("role", this.fragment.weddingId);
        return hashMap;
    }
    
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
