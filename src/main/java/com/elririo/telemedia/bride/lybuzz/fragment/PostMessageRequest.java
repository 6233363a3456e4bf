package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.EditText;

import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.a.a.a.q;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class PostMessageRequest extends q{
    final WeddingVibeFragment fragment;
    final EditText messageInput;

    PostMessageRequest(WeddingVibeFragment fragment, int method, String url, y responseListener, x errorListener, EditText editText) {
        super(method, url, responseListener, errorListener);
        this.fragment = fragment;
        this.messageInput = editText;
    }

    @Override
    public Map i() {
        Map<String,String> map = new HashMap<String,String>();
        map.put("Content-Type", "application/x-www-form-urlencoded");
        return map;
    }

    @Override
    protected Map n() {
        Map<String,String> params = new HashMap<String,String>();
        params.put("weddingID", fragment.type==0?"":fragment.weddingId);
        params.put("userID",BridelyBuzzApplication.defaultId);
        params.put("message", messageInput.getText().toString());
        params.put("wallsUserID", fragment.profileUserId);
        return params;
    }

    @Override
    public t s() {
        return t.NORMAL;
    }
}
