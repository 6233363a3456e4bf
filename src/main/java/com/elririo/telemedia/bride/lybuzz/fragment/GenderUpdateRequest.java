/*
 * Form-encoded POST that updates the user's gender field. The value is picked from a two-entry
 * array by the fragment's female radio when Volley builds the body.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class GenderUpdateRequest extends StringRequest
{
    final WhatsHotFragment fragment;
    final String[] genderValues;

    GenderUpdateRequest(final WhatsHotFragment fragment, final int n, final String s, final Listener responseListener, final ErrorListener errorListener, final String[] genderValues) {
        super(n, s, responseListener, errorListener);
        this.fragment = fragment;
        this.genderValues = genderValues;
    }
    
    public Map getHeaders() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }
    
    /**
     * Built fresh on each call, so the radio's state at send time decides the value.
     */
    protected Map getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userID", BridelyBuzzApplication.defaultId);
        hashMap.put("field", "gender");
        // Index 1 is used when the female radio is checked, index 0 otherwise. If the lookup
        // throws, as it would on a one-entry array, the error is printed and the body goes out
        // with only userID and field.
        try {
            String value;
            if (this.fragment.genderFemaleRadio.isChecked()) {
                value = this.genderValues[1];
            }
            else {
                value = this.genderValues[0];
            }
            hashMap.put("value", value);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return hashMap;
    }
    
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
