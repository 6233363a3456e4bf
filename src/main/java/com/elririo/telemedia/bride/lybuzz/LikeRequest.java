/*
 * Volley form POST that likes one post for the default user; the post id is fixed when the request
 * is created.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class LikeRequest extends com.android.volley.toolbox.StringRequest
{
    final BuzzActivity activity;
    /**
     * Kept apart from the activity's item, so the request always targets the post it was built
     * for.
     */
    final String postId;

    LikeRequest(BuzzActivity buzzActivity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, String postID)
    {
        super(method, url, responseListener, errorListener);
        activity = buzzActivity;
        postId = postID;
    }

    // request headers
    @Override
    public Map getHeaders()
    {
        Map params = new HashMap();
        params.put("Content-Type","application/x-www-form-urlencoded");
        return params;
    }

    // form parameters
    @Override
    protected Map<String, String> getParams()
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userID", BridelyBuzzApplication.defaultId);
        // A null id would be put into the form as it is.
        params.put("postID", postId);
        return params;
    }

    // request priority
    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }

}
