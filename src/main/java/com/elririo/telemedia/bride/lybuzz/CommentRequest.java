package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class CommentRequest extends com.a.a.a.q
{
    final CommentSubmitClickListener owner;

    CommentRequest(CommentSubmitClickListener commentSubmitClickListener, int method, String url, com.a.a.y responseListener, com.a.a.x errorListener)
    {
        super(method, url, responseListener, errorListener);
        owner = commentSubmitClickListener;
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
        params.put("postID", owner.activity.item.getKey());
        params.put("msg", owner.commentInput.getText().toString());
        params.put("commentTime", "2002-1-1 0:0:1");
        return params;
    }

    // request priority
    @Override
    public com.a.a.t s() {
        return com.a.a.t.NORMAL;
    }

}
