/*
 * Builds the form-encoded POST that accepts a wedding request from the notification list. Every
 * value comes from the Message held by the AcceptWeddingRequestClickListener that created it, or
 * from the application's defaultId. These values are read when Volley asks for the body, not when
 * the request is constructed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class AcceptWeddingRequest extends StringRequest
{
    final AcceptWeddingRequestClickListener listener;

    AcceptWeddingRequest(final AcceptWeddingRequestClickListener listener, final int n, final String s, final Listener responseListener, final ErrorListener errorListener) {
        super(n, s, responseListener, errorListener);
        this.listener = listener;
    }
    
    public Map getHeaders() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }
    
    protected Map getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("number", BridelyBuzzApplication.defaultId);
        hashMap.put("requestID", this.listener.message.id);
        hashMap.put("ownerID", this.listener.message.getUserId());
        hashMap.put("type", "" + this.listener.message.type);
        hashMap.put("role", this.listener.message.data);
        hashMap.put("weddingID", this.listener.message.weddingId);
        // Any profile gender other than exactly "Male" takes this branch, sending the message's
        // sender as groomID and the local user as brideID. A "Male" profile swaps the two, and
        // spouseID is the local user in both cases.
        if (!BridelyBuzzApplication.dataStore.getProfile().gender.equals("Male")) {
            hashMap.put("groomID", this.listener.message.getUserId());
            hashMap.put("brideID", BridelyBuzzApplication.defaultId);
        }
        else {
            hashMap.put("brideID", this.listener.message.getUserId());
            hashMap.put("groomID", BridelyBuzzApplication.defaultId);
        }
        hashMap.put("spouseID", BridelyBuzzApplication.defaultId);
        return hashMap;
    }
    
    /**
     * HIGH lets the queue dispatch this ahead of the NORMAL requests used elsewhere in this
     * package.
     */
    public Priority getPriority() {
        return Priority.HIGH;
    }
}
