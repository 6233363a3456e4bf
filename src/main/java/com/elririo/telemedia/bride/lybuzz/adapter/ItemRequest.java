package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that sends the current user's ID along with one item ID, at high priority.
 */
class ItemRequest extends com.a.a.a.q {

    final NotificationAdapter owner;
    final String itemId;

    ItemRequest(NotificationAdapter a, int method, String url, com.a.a.y responseListener, com.a.a.x errorListener, String id){
        super(method, url, responseListener, errorListener);
        owner = a;
        itemId = id;
    }

    @Override
    public Map i() {
        Map params = new HashMap();

        params.put("Content-Type","application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map n() {
        Map params = new HashMap();

        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("id", itemId);
        return params;
    }

    @Override
    public com.a.a.t s() {
        return com.a.a.t.HIGH;
    }
}
