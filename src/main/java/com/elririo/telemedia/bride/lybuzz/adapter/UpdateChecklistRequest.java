package com.elririo.telemedia.bride.lybuzz.adapter;

import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.a.a.a.q;

import java.util.HashMap;
import java.util.Map;

/**
 * POST that sets one checklist item's checked flag for the adapter's wedding.
 */
class UpdateChecklistRequest extends q {
    final String checked;
    final ChecklistAdapter adapter;
    final String itemId;

    UpdateChecklistRequest(ChecklistAdapter adapter, int method, String url, y responseListener, x errorListener, String itemId, String checked) {
        super(method, url, responseListener, errorListener);
        this.adapter = adapter;
        this.itemId = itemId;
        this.checked = checked;
    }

    @Override
    public Map i() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map n() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("weddingID", adapter.weddingId);
        params.put("itemID", itemId);
        params.put("checked", checked);
        return params;
    }

    @Override
    public t s() {
        return t.NORMAL;
    }
}
