package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class PostCommentRequest2 extends com.android.volley.toolbox.StringRequest
{

    final PostCommentClickListener2 owner;

    public Map getHeaders()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashmap;
    }

    protected Map getParams()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("userID", BridelyBuzzApplication.defaultId);
        hashmap.put("eventID", (new StringBuilder()).append("").append(owner.owner.newsItem.getKey()).toString());
        hashmap.put("commentTime", (new StringBuilder()).append("").append(System.currentTimeMillis()).toString());
        hashmap.put("msg", (new StringBuilder()).append("").append(owner.text.getText().toString()).toString());
        return hashmap;
    }

    public com.android.volley.Request.Priority getPriority()
    {
        return com.android.volley.Request.Priority.HIGH;
    }

    PostCommentRequest2(PostCommentClickListener2 postcommentclicklistener2, int j, String s, com.android.volley.Response.Listener responselistener, com.android.volley.Response.ErrorListener errorlistener)
    {
        super(j, s, responselistener, errorlistener);
        owner = postcommentclicklistener2;
    }
}
