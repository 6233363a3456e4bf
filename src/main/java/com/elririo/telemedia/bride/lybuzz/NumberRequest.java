/*
 * Builds the body of the start-up lookup from the activity's stored number and device details when
 * Volley asks for parameters. It sends them as a form post and asks the queue to run the request
 * ahead of normal ones.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Form body of the start-up login lookup: the stored number and the device fields.
 */
class NumberRequest extends com.android.volley.toolbox.StringRequest {
    final BridelyBuzz activity;

    NumberRequest(BridelyBuzz activity, int method, String url,
                  com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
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

        // Read when Volley builds the body, not when the request is constructed.
        map.put("number", activity.userNumber);

        String imei;

        // getDeviceId can throw, e.g. without the phone-state permission; any failure sends an
        // empty imei.
        try {
            imei = ((TelephonyManager) activity.getSystemService(activity.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
            imei = "";
        }

        map.put("imei", imei);
        map.put("model", activity.getDeviceModel());
        // The SDK level, a space, then "Android:" and the release name.
        map.put("OS_VERSION", "" + Build.VERSION.SDK_INT + " Android:" + android.os.Build.VERSION.RELEASE);
        map.put("CODE_VERSION", activity.getAppVersion() + "");

        return map;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        // HIGH lets the queue dispatch this before requests of normal priority.
        return com.android.volley.Request.Priority.HIGH;
    }
}
