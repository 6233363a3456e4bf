/*
 * A Volley form-encoded request that sends the fragment's pendingNumber plus device details: the
 * telephony device id, the model, the SDK level with release, and the app version. Volley calls
 * getParams while it builds the body, so pendingNumber and the device values are read at send
 * time, not when the request is constructed.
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

class DeviceInfoRequest extends StringRequest {

    final LoginFragment fragment;

    DeviceInfoRequest(LoginFragment f,int method, String url, Listener listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        fragment = f;
    }

    @Override
    public Map getHeaders() {
        // Returning a new map replaces Volley's default headers with only the form Content-Type.
        Map<String, String> header = new HashMap<String, String>();
        header.put("Content-Type", "application/x-www-form-urlencoded");
        return header;
    }

    @Override
    protected Map getParams() {
        Map<String, String> map = new HashMap<String, String>();

        map.put("number", fragment.pendingNumber);

        String imei;

        try {
            // getDeviceId can throw, for example a SecurityException without the phone-state
            // permission. The exception is printed and the id is sent as an empty string.
            imei = ((TelephonyManager) fragment.application.getSystemService(fragment.application.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
            imei = "";
        }

        map.put("imei", imei);
        map.put("model", fragment.getDeviceModel());
        // SDK 23 with release "6.0" gives "23 Android:6.0".
        map.put("OS_VERSION", "" + Build.VERSION.SDK_INT+" Android:"+android.os.Build.VERSION.RELEASE);
        map.put("CODE_VERSION", fragment.getAppVersion() + "");

        return map;
    }

    @Override
    public Priority getPriority() {
        // HIGH lets Volley dispatch this ahead of normal-priority requests waiting in the queue.
        return Priority.HIGH;
    }
}
