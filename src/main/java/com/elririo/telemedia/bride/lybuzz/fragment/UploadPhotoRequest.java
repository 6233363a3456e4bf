/*
 * Volley POST request that registers a photo comment with the server. UploadResponseListener then
 * starts the actual file transfer from the reply. The form fields carry the user id, the message
 * text and a generated media file name.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class UploadPhotoRequest extends StringRequest {
    final UploadPhotoClickListener owner;

    UploadPhotoRequest(UploadPhotoClickListener owner, int method, String link, Listener listener, ErrorListener errorListener) {
        super(method, link, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map getHeaders() {
        Map params = new HashMap();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();

        params.put("userID", BridelyBuzzApplication.defaultId);
        // weddingID is always empty here, and location and type always have fixed values.
        params.put("weddingID", "");
        // The message text is read from the click listener's field when the body is built.
        params.put("comments", owner.messageField.getText().toString());
        // media_id is built from the user id and the current milliseconds. For example, user "42"
        // at 1700000000123 gives "media_42_1700000000123.jpg".
        params.put("media_id", "media_" + BridelyBuzzApplication.defaultId + "_" + System.currentTimeMillis() + ".jpg");
        params.put("location", "Here");
        params.put("type", "photo");

        return params;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
