/*
 * Volley form-encoded request for code verification. Its body sends fragment.phoneNumber as
 * "number" and the password dialog's typed text as "ritwa". It also sends device details: the
 * telephony device id, the model, the SDK level with release, and the app version.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Build;
import android.telephony.TelephonyManager;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

class VerifyCodeRequest extends StringRequest {

    final VerifyPasswordClickListener parent;

    VerifyCodeRequest(VerifyPasswordClickListener p, int method, String url, Listener listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        parent = p;
    }

    @Override
    public Map getHeaders() {
        Map<String, String> header = new HashMap<String, String>();
        header.put("Content-Type", "application/x-www-form-urlencoded");
        return header;
    }

    @Override
    protected Map getParams() {
        Map<String, String> map = new HashMap<String, String>();

        // Reached through VerifyPasswordClickListener and then VerifyLoginResponseListener. The
        // values are read when Volley builds the body, not when the request is created.
        map.put("number", parent.parent.fragment.phoneNumber);
        map.put("ritwa", parent.parent.fragment.passwordInput.getText().toString());
        String imei;

        try {
            // getDeviceId can throw, for example a SecurityException without the phone-state
            // permission; the id is then sent as an empty string.
            imei = ((TelephonyManager) parent.parent.fragment.application.getSystemService(parent.parent.fragment.application.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
            imei = "";
        }

        map.put("imei", imei);
        map.put("model", parent.parent.fragment.getDeviceModel());
        // SDK 23 with release "6.0" gives "23 Android:6.0".
        map.put("OS_VERSION", "" + Build.VERSION.SDK_INT+" Android:"+android.os.Build.VERSION.RELEASE);
        map.put("CODE_VERSION", parent.parent.fragment.getAppVersion() + "");

        return map;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }
}
