/*
 * Builds the form POST body for a photo post's metadata; the file is not part of it, only its
 * server name from fragment.tempPath as "media_id", plus the typed comment and fixed location and
 * type values.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class MediaUploadRequest extends com.android.volley.toolbox.StringRequest {
    final MediaUploadClickListener clickListener;

    MediaUploadRequest(final MediaUploadClickListener clickListener, final int mth, final String url, final com.android.volley.Response.Listener r1, final com.android.volley.Response.ErrorListener errorListener) {
        super(mth, url, r1, errorListener);
        this.clickListener = clickListener;
    }

    @Override
    public Map getHeaders() {
        Map params2 = new HashMap();
        params2.put("Content-Type", "application/x-www-form-urlencoded");
        return params2;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();

        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("weddingID", "");
        // The comment is read from the EditText when the body is built, so it reflects the field
        // at that moment.
        params.put("comments", clickListener.commentInput.getText().toString());
        params.put("media_id", clickListener.fragment.tempPath);
        params.put("location", "Here");
        // Time of body building in epoch milliseconds as text, e.g. "1690000000123", not the time
        // of the click.
        params.put("time", System.currentTimeMillis() + "");
        params.put("type", "photo");

        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
