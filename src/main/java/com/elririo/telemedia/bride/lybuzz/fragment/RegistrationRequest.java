/*
 * Form-encoded POST that carries the login fragment's pending number and the device's ANDROID_ID
 * under "ritwa". Both values are read through the RegistrationResponseListener that created the
 * request, when Volley builds the body.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

class RegistrationRequest extends com.android.volley.toolbox.StringRequest
{

    final RegistrationResponseListener owner;

    public Map getHeaders()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashmap;
    }

    protected Map getParams()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("number", owner.owner.pendingNumber);
        // ANDROID_ID comes from Settings.Secure; prefixing "" turns a null result into the text
        // "null" instead of a null map value.
        hashmap.put("ritwa", "" + Settings.Secure.getString(owner.owner.getActivity().getContentResolver(), "android_id"));
        return hashmap;
    }

    public com.android.volley.Request.Priority getPriority()
    {
        return com.android.volley.Request.Priority.HIGH;
    }

    RegistrationRequest(RegistrationResponseListener registrationresponselistener, int j, String s, com.android.volley.Response.Listener responselistener, com.android.volley.Response.ErrorListener errorlistener)
    {
        super(j, s, responselistener, errorlistener);
        owner = registrationresponselistener;
    }
}
