/*
 * Form-encoded POST that asks for one page of vibes. The fragment's offset is read only when the
 * body is built, so the scroll listener sets offset before loadVibes queues this request.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class VibeListRequest extends StringRequest {
    final WeddingVibeFragment fragment;


    VibeListRequest(WeddingVibeFragment fragment, int method, String url, Listener responseListener, ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.fragment = fragment;
    }


    @Override
    public Map getHeaders() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/x-www-form-urlencoded");
        return map;
    }

    @Override
    protected Map getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userID",fragment.profileUserId);
        params.put("weddingID",fragment.weddingId);
        // The page size is fixed at 9, the same as the fragment's pageSize, so an offset of 18
        // asks for the fourth page.
        params.put("limit", "9");
        params.put("offset", "" + fragment.offset);

        return params;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
