package com.elririo.telemedia.bride.lybuzz.fragment;

import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

class ChangePasswordRequest extends com.a.a.a.q {

    final LoginFragment owner;

    ChangePasswordRequest(LoginFragment owner, int Method, String URL, com.a.a.y Listener, com.a.a.x ErrorListener) {
        super(Method, URL, Listener, ErrorListener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> i() {
        Map<String, String>  params = new HashMap<String, String>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map<String, String> n() {
        Map<String, String>  params = new HashMap<String, String>();
        params.put("userID", owner.phoneNumber);
        params.put("newPassword", Settings.Secure.getString(owner.getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID));

        return params;
    }

    @Override
    public com.a.a.t s() {
        return com.a.a.t.HIGH;
    }
}
