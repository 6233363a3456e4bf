package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the same identifying fields as the accept request, without the bride and groom IDs.
 */
class WeddingDeclineRequest extends com.a.a.a.q {

    final DeclineClickListener owner;

    WeddingDeclineRequest(DeclineClickListener declineClickListener, int method, String url, com.a.a.y weddingRequestResponse, com.a.a.x weddingRequestErrorListener) {
        super(method, url, weddingRequestResponse, weddingRequestErrorListener);
        owner = declineClickListener ;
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



        params.put("number", BridelyBuzzApplication.defaultId);
        params.put("requestID", owner.owner.notification.requestId);
        params.put("ownerID", owner.owner.notification.getOwnerId());

        params.put("type", "" + owner.owner.notification.type);
        params.put("role", owner.owner.notification.role);
        params.put("weddingID", owner.owner.notification.weddingId);

        params.put("spouseID", BridelyBuzzApplication.defaultId);

        return params;
    }

    @Override
    public com.a.a.t s() {
        return com.a.a.t.HIGH;
    }
}
