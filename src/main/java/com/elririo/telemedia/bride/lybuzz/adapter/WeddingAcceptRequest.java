package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that accepts a wedding request, with form fields built from the notification held by the
 * owning listener.
 */
class WeddingAcceptRequest extends com.a.a.a.q {

    final AcceptRequestClickListener owner;

    WeddingAcceptRequest(AcceptRequestClickListener aMainActivity, int method, String url, com.a.a.y weddingRequestResponse, com.a.a.x weddingRequestErrorListener) {
        super(method, url, weddingRequestResponse, weddingRequestErrorListener);
        owner = aMainActivity ;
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
        params.put("requestID", owner.parent.notification.requestId);
        params.put("ownerID", owner.parent.notification.getOwnerId());

        // Concatenating with an empty string turns the type into text, because every field goes in
        // as a string.
        params.put("type", "" + owner.parent.notification.type);
        params.put("role", owner.parent.notification.role);
        params.put("weddingID", owner.parent.notification.weddingId);

        if("".equals("Male")){

            params.put("groomID", owner.parent.notification.getOwnerId());
            params.put("brideID", BridelyBuzzApplication.defaultId);
        }else{
            params.put("brideID",  owner.parent.notification.getOwnerId());
            params.put("groomID", BridelyBuzzApplication.defaultId);
        }

        params.put("spouseID", BridelyBuzzApplication.defaultId);

        return params;
    }

    @Override
    public com.a.a.t s() {
        return com.a.a.t.HIGH;
    }
}
