/*
 * Form-encoded POST that saves the wedding title, date and optional picture. When Volley builds
 * the body, it reads the UpdateClickListener's fields and the owner fragment's wedding ID and
 * image path.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class WeddingPostRequest extends StringRequest {
    final UpdateClickListener host;

    WeddingPostRequest(final UpdateClickListener host, final int method, final String url, final Listener responseListener, final ErrorListener errorListener) {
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
        hashMap.put("title", this.host.titleField.getText().toString());
        hashMap.put("date", this.host.dateField.getText().toString());
        hashMap.put("weddingID", this.host.owner.weddingId);
        String s;
        // An empty path sends an empty picture name. Any other path gets a generated name, even
        // one of only spaces, since length is not trimmed: user 42 at 123456 ms gives
        // pic_42_123456.jpg. A null path throws here.
        if (this.host.owner.imagePath.length() == 0) {
            s = "";
        }
        else {
            s = "pic_" + BridelyBuzzApplication.defaultId + "_" + System.currentTimeMillis() + ".jpg";
        }
        hashMap.put("picture", s);
        hashMap.put("image", this.host.owner.imagePath);
        hashMap.put("userID", BridelyBuzzApplication.defaultId);
        return hashMap;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
