package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.a.q;
import com.a.a.t;
import com.a.a.x;
import com.a.a.y;

import java.util.HashMap;
import java.util.Map;

class SubmitNumberRequest extends q {
    final OwnerFragment outer;
    final String number;
    SubmitNumberRequest(OwnerFragment outer,int method, String url,y responseListener,
                        x errorListener,String number){
        super(method,url,responseListener,errorListener);
        this.outer=outer;
        this.number=number;
    }

    @Override
    public Map i(){
        Map headers = new HashMap();
        headers.put("Content-Type","application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map n(){
        Map parameters = new HashMap();
        parameters.put("number",number);
        return parameters;
    }

    @Override
    public t s(){
        return t.NORMAL;
    }
}
