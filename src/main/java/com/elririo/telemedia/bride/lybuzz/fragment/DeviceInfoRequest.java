package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Build;
import android.telephony.TelephonyManager;

import com.a.a.a.q;
import com.a.a.t;
import com.a.a.x;
import com.a.a.y;

import java.util.HashMap;
import java.util.Map;

class DeviceInfoRequest extends q {

    final LoginFragment fragment;

    DeviceInfoRequest(LoginFragment f,int method, String url, y listener, x errorListener) {
        super(method, url, listener, errorListener);
        fragment = f;
    }

    @Override
    public Map i() {
        Map<String, String> header = new HashMap<String, String>();
        header.put("Content-Type", "application/x-www-form-urlencoded");
        return header;
    }

    @Override
    protected Map n() {
        Map<String, String> map = new HashMap<String, String>();

        map.put("number", fragment.pendingNumber);

        String imei;

        try {
            imei = ((TelephonyManager) fragment.application.getSystemService(fragment.application.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
            imei = "";
        }

        map.put("imei", imei);
        map.put("model", fragment.getDeviceModel());
        map.put("OS_VERSION", "" + Build.VERSION.SDK_INT+" Android:"+android.os.Build.VERSION.RELEASE);
        map.put("CODE_VERSION", fragment.getAppVersion() + "");

        return map;
    }

    @Override
    public t s() {
        return t.HIGH;
    }
}
