/*
 * Builds the form-encoded POST body for a photo comment; the values are read from the click
 * listener's EditText and its fragment only when Volley calls getParams, not when the request is
 * constructed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class CommentPhotoRequest extends com.android.volley.toolbox.StringRequest {
    final CommentPhotoClickListener clickListener;

    CommentPhotoRequest(final CommentPhotoClickListener clickListener, final int mth, final String url, final com.android.volley.Response.Listener r1, final com.android.volley.Response.ErrorListener errorListener) {
        super(mth, url, r1, errorListener);
        this.clickListener = clickListener;
    }

    @Override
    public Map getHeaders() {
        // A new map holding only the form Content-Type, so this request adds no other headers of
        // its own.
        Map params2 = new HashMap();
        params2.put("Content-Type", "application/x-www-form-urlencoded");
        return params2;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();

        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("weddingID", "");
        params.put("comments", clickListener.commentInput.getText().toString());
        // Name built at body time from the default user id and the clock, e.g.
        // "media_7_1690000000123.jpg"; another call at a later millisecond gives a different name.
        params.put("media_id", "media_" + BridelyBuzzApplication.defaultId + "_"
                + System.currentTimeMillis() + ".jpg");
        params.put("location", "Here");
        params.put("type", "photo");

        params.put("image",
                clickListener.fragment.imagePath);

        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
