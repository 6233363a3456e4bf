/*
 * Volley string request that sends one form field, "number", using the method, URL and listeners
 * the OwnerFragment caller supplies. Volley builds a body from getParams only for methods that
 * carry one, such as POST.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

class SubmitNumberRequest extends StringRequest {
    final OwnerFragment outer;
    final String number;
    SubmitNumberRequest(OwnerFragment outer,int method, String url,Listener responseListener,
                        ErrorListener errorListener,String number){
        super(method,url,responseListener,errorListener);
        this.outer=outer;
        this.number=number;
    }

    @Override
    public Map getHeaders(){
        Map headers = new HashMap();
        headers.put("Content-Type","application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map getParams(){
        Map parameters = new HashMap();
        // A null number is put into the map as it is; the map holds no other keys.
        parameters.put("number",number);
        return parameters;
    }

    @Override
    public Priority getPriority(){
        // NORMAL priority, so the HIGH password and share requests are dispatched before it.
        return Priority.NORMAL;
    }
}
