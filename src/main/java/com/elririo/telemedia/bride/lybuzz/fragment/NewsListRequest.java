package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class NewsListRequest extends com.a.a.a.q
{

    final NewsListFragment owner;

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
        hashmap.put("offset", "" + owner.newsList.size());
        hashmap.put("limit", "" + owner.limit);
        hashmap.put("type", "" + owner.type);
        return hashmap;
    }

    public com.a.a.t s()
    {
        return com.a.a.t.HIGH;
    }

    NewsListRequest(NewsListFragment newslistfragment, int i, String s, com.a.a.y responselistener, com.a.a.x errorlistener)
    {
        super(i, s, responselistener, errorlistener);
        owner = newslistfragment;
    }
}
