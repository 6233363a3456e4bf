/*
 * Form-encoded POST whose body comes from the click listener's comment field and the fragment's
 * wedding ID and image path. Volley calls getParams when it writes the body, so these values are
 * read at send time, not at click time.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class CommentUploadRequest extends StringRequest {
    final CommentUploadClickListener host;

    CommentUploadRequest(final CommentUploadClickListener host, final int method, final String url, final Listener responseListener, final ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.host = host;
    }

    public Map getHeaders() {
        final HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }

    protected Map getParams() {
        final HashMap hashMap = new HashMap();
        hashMap.put("userID", BridelyBuzzApplication.defaultId);
        hashMap.put("weddingID", this.host.fragment.weddingId);
        hashMap.put("comments", this.host.text.getText().toString());
        // The media name is built from the user ID and the current milliseconds: user 42 at 123456
        // gives media_42_123456.jpg.
        hashMap.put("media_id", "media_" + BridelyBuzzApplication.defaultId + "_" + System.currentTimeMillis() + ".jpg");
        hashMap.put("location", "Here");
        hashMap.put("type", "photo");
        // The fragment's imagePath is sent as it stands, and it may be empty.
        hashMap.put("image", this.host.fragment.imagePath);
        return hashMap;
    }

    @Override
    public Priority getPriority() {
        // NORMAL is also Volley's default priority.
        return Priority.NORMAL;
    }
}
