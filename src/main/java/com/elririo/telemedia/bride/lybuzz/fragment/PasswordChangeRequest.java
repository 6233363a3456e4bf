/*
 * Form-encoded Volley request for a password change. The fragment builds it with the user id, the
 * old password (or the device id) and the new password, and Volley calls getParams to build the
 * body when it sends the request. Its HIGH priority puts it ahead of normal requests in the queue.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

class PasswordChangeRequest extends StringRequest {
    final PasswordSettingsFragment fragment;
    final String userId;
    final String password;
    final String newPassword;
    PasswordChangeRequest(PasswordSettingsFragment fragment,int method, String url, Listener listener, ErrorListener errorListener,
                          String userId, String password, String newPassword){
        super(method,url,listener,errorListener);
        this.fragment=fragment;
        this.userId=userId;
        this.password=password;
        this.newPassword=newPassword;
    }

    @Override
    public Map getHeaders(){
        // A new map is built on every call, at the time Volley sends the request.
        Map headers = new HashMap();
        headers.put("Content-Type","application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map getParams(){
        Map params = new HashMap();
        // These three keys are the form field names sent in the body. password carries whatever
        // save() chose as the old password.
        params.put("userID",userId);
        params.put("password",password);
        params.put("newPassword",newPassword);
        return params;
    }

    @Override
    public Priority getPriority(){
        // HIGH lets the request be dispatched before queued NORMAL and LOW requests.
        return Priority.HIGH;
    }
}
