package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class ShareNewsRequest extends com.a.a.a.q
{

    final ShareClickListener owner;

    public Map i()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashmap;
    }

    protected Map n()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("userID", BridelyBuzzApplication.defaultId);
        hashmap.put("newsID", (new StringBuilder()).append("").append(owner.owner.newsItem.getKey()).toString());
        return hashmap;
    }

    public com.a.a.t s()
    {
        return com.a.a.t.HIGH;
    }

    ShareNewsRequest(ShareClickListener shareclicklistener, int j, String s, com.a.a.y responselistener, com.a.a.x errorlistener)
    {
        super(j, s, responselistener, errorlistener);
        owner = shareclicklistener;
    }
}
