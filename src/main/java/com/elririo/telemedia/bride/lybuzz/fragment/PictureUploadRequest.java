/*
 * Builds the form POST body for a new profile picture: the signed-in user id, a generated server
 * file name in "picture" and the fragment's imagePath in "image".
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class PictureUploadRequest extends com.android.volley.toolbox.StringRequest {
    final PictureUploadClickListener clickListener;

    PictureUploadRequest(final PictureUploadClickListener clickListener, final int mth, final String url, final com.android.volley.Response.Listener r1, final com.android.volley.Response.ErrorListener errorListener) {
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
        // An empty imagePath sends an empty picture name; otherwise "pic_<id>_<millis>.jpg" is
        // built when the body is made, e.g. "pic_7_1690000000123.jpg".
        params.put(
                "picture",
                clickListener.fragment.imagePath.length() == 0 ? ""
                        : "pic_" + BridelyBuzzApplication.defaultId + "_"
                        + System.currentTimeMillis() + ".jpg");
        // "image" holds imagePath itself, the same value the click listener loads into the
        // preview.
        params.put("image", clickListener.fragment.imagePath);
        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
