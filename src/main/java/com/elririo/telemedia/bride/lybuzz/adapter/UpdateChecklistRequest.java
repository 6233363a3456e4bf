/*
 * Volley string request that posts a checklist item's checked flag as form fields. The item id and
 * flag are fixed at construction, while the wedding id is read from the adapter when Volley asks
 * for the body, so it reflects the adapter's value at send time.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class UpdateChecklistRequest extends StringRequest {
    final String checked;
    final ChecklistAdapter adapter;
    final String itemId;

    UpdateChecklistRequest(ChecklistAdapter adapter, int method, String url, Listener responseListener, ErrorListener errorListener, String itemId, String checked) {
        super(method, url, responseListener, errorListener);
        this.adapter = adapter;
        this.itemId = itemId;
        this.checked = checked;
    }

    @Override
    public Map getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        // Declares form encoding to match the key-value pairs that getParams supplies for the
        // body.
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map getParams() {
        // Volley encodes these three pairs into the POST body, e.g. weddingID, itemID and checked
        // "T" for a ticked item.
        Map<String, String> params = new HashMap<String, String>();
        params.put("weddingID", adapter.weddingId);
        params.put("itemID", itemId);
        params.put("checked", checked);
        return params;
    }

    @Override
    public Priority getPriority() {
        // NORMAL is Volley's default priority, so this request gets no precedence in the queue.
        return Priority.NORMAL;
    }
}
