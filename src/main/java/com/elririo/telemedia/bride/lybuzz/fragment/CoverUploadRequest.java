/*
 * Builds the form POST body for a new cover: the signed-in user id, a generated server file name
 * in "cover" and the fragment's imagePath in "image"; building the body also writes a file name
 * into fragment.tempPath.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class CoverUploadRequest extends com.android.volley.toolbox.StringRequest {
    final CoverUploadClickListener clickListener;

    CoverUploadRequest(final CoverUploadClickListener clickListener, final int mth, final String url, final com.android.volley.Response.Listener r1, final com.android.volley.Response.ErrorListener errorListener) {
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
        // An empty imagePath sends an empty cover name; otherwise "pic_<id>_<millis>.jpg", e.g.
        // "pic_7_1690000000123.jpg".
        params.put(
                "cover",
                clickListener.fragment.imagePath.length() == 0 ? ""
                        : "pic_" + BridelyBuzzApplication.defaultId + "_"
                        + System.currentTimeMillis() + ".jpg");

        // tempPath is set as a side effect of getParams, so it changes only when Volley builds
        // this body, and it reads the clock again instead of reusing the cover value.
        clickListener.fragment.tempPath = "pic_" + BridelyBuzzApplication.defaultId + "_"
                + System.currentTimeMillis() + ".jpg";

        params.put("image", clickListener.fragment.imagePath);
        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
