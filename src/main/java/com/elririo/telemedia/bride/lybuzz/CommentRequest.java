/*
 * Volley form POST that adds a comment to the buzz post; the comment text is taken from the input
 * held by its owning click listener.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class CommentRequest extends com.android.volley.toolbox.StringRequest
{
    final CommentSubmitClickListener owner;

    CommentRequest(CommentSubmitClickListener commentSubmitClickListener, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener)
    {
        super(method, url, responseListener, errorListener);
        owner = commentSubmitClickListener;
    }

    // request headers
    @Override
    public Map getHeaders()
    {
        // The form content type makes Volley send getParams as an encoded body.
        Map params = new HashMap();
        params.put("Content-Type","application/x-www-form-urlencoded");
        return params;
    }

    // form parameters
    @Override
    protected Map<String, String> getParams()
    {
        Map<String, String> params = new HashMap<String, String>();
        // Volley calls this when it builds the request body, so the message is the input's text at
        // that time, not at the moment of the click.
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("postID", owner.activity.item.getKey());
        params.put("msg", owner.commentInput.getText().toString());
        // commentTime is a constant string, so every comment from here carries the same value.
        params.put("commentTime", "2002-1-1 0:0:1");
        return params;
    }

    // request priority
    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }

}
