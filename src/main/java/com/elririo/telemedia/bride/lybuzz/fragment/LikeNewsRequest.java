package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded POST that records the current user liking the fragment's news item.
 */
class LikeNewsRequest extends com.a.a.a.q {

	final LikeClickListener listener;
	
	LikeNewsRequest(LikeClickListener listener,int method, String url,
			com.a.a.y responseListener, com.a.a.x errorListener) {
		super(method, url, responseListener, errorListener);
		this.listener=listener;
	}

	 @Override
	    public Map i() {
	        HashMap<String, String> header = new HashMap<String, String>();
	        header.put("Content-Type", "application/x-www-form-urlencoded");
	        return header;
	    }
	
    @Override
    protected Map n() {

        Map params = new HashMap();
        params.put("userID", BridelyBuzzApplication.defaultId);
        // The news id is read when the body is built, not when the request is made, so it follows
        // the fragment's current item.
        params.put("newsID",""+listener.fragment.newsItem.getId());
        return params;
    }

    @Override
	public com.a.a.t s() {
		// Marked high priority so the like is sent ahead of normal-priority requests in the shared
		// queue.
		return com.a.a.t.HIGH;
	}
}
