package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class LikeRequest extends com.a.a.a.q
{
    final BuzzActivity activity;
    final String postId;

    LikeRequest(BuzzActivity buzzActivity, int method, String url, com.a.a.y responseListener, com.a.a.x errorListener, String postID)
    {
        super(method, url, responseListener, errorListener);
        activity = buzzActivity;
        postId = postID;
    }

    // request headers
    @Override
    public Map i()
    {
        Map params = new HashMap();
        params.put("Content-Type","application/x-www-form-urlencoded");
        return params;
    }

    // form parameters
    @Override
    protected Map<String, String> n()
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("postID", postId);
        return params;
    }

    // request priority
    @Override
    public com.a.a.t s() {
        return com.a.a.t.NORMAL;
    }

}
