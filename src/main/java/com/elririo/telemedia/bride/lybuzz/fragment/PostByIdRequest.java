package com.elririo.telemedia.bride.lybuzz.fragment;

import java.util.HashMap;
import java.util.Map;

class PostByIdRequest extends com.android.volley.toolbox.StringRequest {
    final PhotoViewFragment fragment;

    PostByIdRequest(PhotoViewFragment photoviewfragment, int i, String s, com.android.volley.Response.Listener responselistener, com.android.volley.Response.ErrorListener errorlistener) {
        super(i, s, responselistener, errorlistener);
        this.fragment = photoviewfragment;
    }

    @Override
    public Map getHeaders() {
        HashMap hashmap = new HashMap();
        hashmap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashmap;
    }

    @Override
    protected Map getParams() {
        HashMap hashmap = new HashMap();
        String s = fragment.photoUri;
        // file name is the text after the first '=', cut three characters past the first '.'
        String s1 = s.substring(1 + s.indexOf("="));
        String s2 = s1.substring(0, 4 + s1.indexOf("."));
        System.out.println("FILENAME:::" + s2);
        hashmap.put("fileName", s2);
        return hashmap;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
