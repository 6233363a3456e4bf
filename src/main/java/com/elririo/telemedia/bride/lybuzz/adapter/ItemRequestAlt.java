package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the same body as ItemRequest; only the listener names differ.
 */
class ItemRequestAlt extends com.a.a.a.q {

    final NotificationAdapter owner;
    final String itemId;

    ItemRequestAlt(NotificationAdapter a, int method, String url, com.a.a.y notificationDataResponse, com.a.a.x notificationDataErrorListener, String id){
        super(method, url, notificationDataResponse, notificationDataErrorListener);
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
