/*
 * Form-encoded POST carrying the default user id and the news item key. The key is read through
 * the click listener's fragment when the parameters are built, not when the request is made.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class LikeNewsRequest extends com.android.volley.toolbox.StringRequest {

	final LikeClickListener listener;
	
	LikeNewsRequest(LikeClickListener listener,int method, String url,
			com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
		super(method, url, responseListener, errorListener);
		this.listener=listener;
	}

	 @Override
	    public Map getHeaders() {
	        HashMap<String, String> header = new HashMap<String, String>();
	        header.put("Content-Type", "application/x-www-form-urlencoded");
	        return header;
	    }
	
    @Override
    protected Map getParams() {

        Map params = new HashMap();
        params.put("userID", BridelyBuzzApplication.defaultId);
        // Concatenating with an empty string sends the key as text whatever its type.
        params.put("newsID",""+listener.fragment.newsItem.getKey());
        return params;
    }

    @Override
	public com.android.volley.Request.Priority getPriority() {
		// HIGH lets Volley dispatch this ahead of queued NORMAL requests such as payment
		// submissions.
		return com.android.volley.Request.Priority.HIGH;
	}
}
