/*
 * Builds the form-encoded POST that submits a photo comment. Its body is assembled from the submit
 * listener's comment field and the fragment's wedding id when the request queue asks for params.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CommentPhotoRequest2 extends StringRequest {

    final CommentPhotoSubmitListener listener;

    CommentPhotoRequest2(CommentPhotoSubmitListener onClickListener, int method, String url, Listener responseListener, ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        // Kept so that getParams can read the comment text and the wedding id through this
        // listener when the body is built.
        listener = onClickListener;
    }

    @Override
    public Map getHeaders() {
        Map<String, String> map = new HashMap();
        map.put("Content-Type", "application/x-www-form-urlencoded");
        return map;
    }

    @Override
    protected Map getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("weddingID", listener.fragment.weddingId);
        params.put("comments", listener.commentText.getText().toString());
        // The server file name is built from the user id and the current millisecond time, e.g. id
        // 42 at time 1000 gives media_42_1000.jpg, so each call yields a new name.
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
