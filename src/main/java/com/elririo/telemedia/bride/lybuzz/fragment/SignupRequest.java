package com.elririo.telemedia.bride.lybuzz.fragment;

import java.util.HashMap;
import java.util.Map;

class SignupRequest extends com.a.a.a.q {

    final LoginFragment owner;
    final String password;
    final String number;

    SignupRequest(LoginFragment owner, int Method, String URL, com.a.a.y Listener, com.a.a.x ErrorListener, String number, String password) {
        super(Method, URL, Listener, ErrorListener);
        this.owner = owner;
        this.number = number;
        this.password = password;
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
        params.put("number", number);
        params.put("password", password);
        params.put("salt", "");
        params.put("fName", "");
        params.put("lName", "");
        params.put("gender", "");
        params.put("email", owner.accountEmail);
        params.put("facebook", "");
        params.put("twitter", "");
        params.put("picture", "");
        params.put("type", "1");
        params.put("country", owner.countryIso);
        params.put("vendor", "0");

        return params;
    }

    @Override
    public com.a.a.t s() {
        return com.a.a.t.HIGH;
    }
}
