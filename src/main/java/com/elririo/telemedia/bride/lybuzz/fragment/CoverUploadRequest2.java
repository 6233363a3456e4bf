/*
 * Form-encoded POST for the cover upload. It reaches the fragment through the
 * CoverUploadClickListener2 that built it and reads imagePath only when Volley asks for the body.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class CoverUploadRequest2 extends StringRequest
{
    final CoverUploadClickListener2 listener;

    CoverUploadRequest2(final CoverUploadClickListener2 listener, final int n, final String s, final Listener responseListener, final ErrorListener errorListener) {
        super(n, s, responseListener, errorListener);
        this.listener = listener;
    }
    
    public Map getHeaders() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }
    
    protected Map getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userID", BridelyBuzzApplication.defaultId);
        // vendorID is always sent empty from this request.
        hashMap.put("vendorID", "");
        String coverName;
        // An empty imagePath sends an empty cover name. Otherwise the name joins defaultId and the
        // current milliseconds: id "42" at 123456 ms gives "pic_42_123456.jpg".
        if (this.listener.fragment.imagePath.length() == 0) {
            coverName = "";
        }
        else {
            coverName = "pic_" + BridelyBuzzApplication.defaultId + "_" + System.currentTimeMillis() + ".jpg";
        }
        hashMap.put("cover", coverName);
        // The image field carries the imagePath string itself, exactly as the fragment stored it.
        hashMap.put("image", this.listener.fragment.imagePath);
        return hashMap;
    }
    
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
