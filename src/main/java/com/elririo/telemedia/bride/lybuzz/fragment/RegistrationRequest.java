package com.elririo.telemedia.bride.lybuzz.fragment;

import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

class RegistrationRequest extends com.a.a.a.q
{

    final RegistrationResponseListener owner;

    public Map i()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashmap;
    }

    protected Map n()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("number", owner.owner.pendingNumber);
        hashmap.put("ritwa", (new StringBuilder()).append("").append( Settings.Secure.getString(owner.owner.getActivity().getContentResolver(), "android_id")).toString());
        return hashmap;
    }

    public com.a.a.t s()
    {
        return com.a.a.t.HIGH;
    }

    RegistrationRequest(RegistrationResponseListener registrationresponselistener, int j, String s, com.a.a.y responselistener, com.a.a.x errorlistener)
    {
        super(j, s, responselistener, errorlistener);
        owner = registrationresponselistener;
    }
}
