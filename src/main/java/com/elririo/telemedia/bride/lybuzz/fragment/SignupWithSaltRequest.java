/*
 * Volley POST that registers a phone number with a hashed password and the salt used to hash it.
 * LoginFragment.register creates both with NetworkUtils before queuing this request. The body is
 * built when Volley sends it, so the owner's accountEmail and countryIso are read at that time.
 * Profile fields are sent blank, and type and vendor are fixed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import java.util.HashMap;
import java.util.Map;

class SignupWithSaltRequest extends com.android.volley.toolbox.StringRequest {

    final LoginFragment owner;
    final String password;
    final String number;
    final String salt;

    SignupWithSaltRequest(LoginFragment owner, int Method, String URL, com.android.volley.Response.Listener Listener, com.android.volley.Response.ErrorListener ErrorListener, String number, String password, String salt) {
        super(Method, URL, Listener, ErrorListener);
        this.owner = owner;
        this.number = number;
        this.password = password;
        this.salt = salt;

    }

    @Override
    public Map<String, String> getHeaders() {
        // Only this header is sent; the body is form-encoded from getParams.
        Map<String, String>  params = new HashMap<String, String>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String>  params = new HashMap<String, String>();
        params.put("number", number);
        // This is the hash, not the text the user typed; register keeps the unhashed value in the
        // fragment's loginPassword.
        params.put("password", password);
        // Must be the same salt register passed to hashPassword, so the pair sent here stays
        // consistent.
        params.put("salt", salt);
        params.put("fName", "");
        params.put("lName", "");
        params.put("gender", "");
        params.put("email", owner.accountEmail);
        params.put("facebook", "");
        params.put("twitter", "");
        params.put("picture", "");
        params.put("type", "1");
        // Read from the owner at send time; it stays null if neither the SIM check nor the country
        // spinner has set it.
        params.put("country", owner.countryIso);
        params.put("vendor", "0");

        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.HIGH;
    }
}
