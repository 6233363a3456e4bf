package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.ErrorListener;
import com.a.a.Listener;
import com.a.a.Priority;
import com.a.a.a.StringRequest;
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
    
    public Map i() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }
    
    protected Map n() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("number", BridelyBuzzApplication.defaultId);
        hashMap.put("requestID", this.listener.message.id);
        hashMap.put("ownerID", this.listener.message.getUserId());
        hashMap.put("type", "" + this.listener.message.type);
        hashMap.put("role", this.listener.message.data);
        hashMap.put("weddingID", this.listener.message.weddingId);
        if (BridelyBuzzApplication.dataStore.getUser().gender.equals("Male")) {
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
    
    public Priority s() {
        return Priority.HIGH;
    }
}
