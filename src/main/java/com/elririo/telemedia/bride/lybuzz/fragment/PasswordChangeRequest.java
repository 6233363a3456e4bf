package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.a.q;
import com.a.a.t;
import com.a.a.x;
import com.a.a.y;

import java.util.HashMap;
import java.util.Map;

class PasswordChangeRequest extends q {
    final PasswordSettingsFragment fragment;
    final String userId;
    final String password;
    final String newPassword;
    PasswordChangeRequest(PasswordSettingsFragment fragment,int method, String url, y listener, x errorListener,
                          String userId, String password, String newPassword){
        super(method,url,listener,errorListener);
        this.fragment=fragment;
        this.userId=userId;
        this.password=password;
        this.newPassword=newPassword;
    }

    @Override
    public Map i(){
        Map headers = new HashMap();
        headers.put("Content-Type","application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map n(){
        Map params = new HashMap();
        params.put("userID",userId);
        params.put("password",password);
        params.put("newPassword",newPassword);
        return params;
    }

    @Override
    public t s(){
        return t.HIGH;
    }
}
