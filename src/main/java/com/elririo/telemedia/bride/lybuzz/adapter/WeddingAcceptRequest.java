/*
 * Volley string request that accepts a wedding request from a notification. At high priority, it
 * posts the notification's ids, type, role data and wedding id, together with bride, groom and
 * spouse ids.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class WeddingAcceptRequest extends com.android.volley.toolbox.StringRequest {

    final AcceptRequestClickListener owner;

    WeddingAcceptRequest(AcceptRequestClickListener aMainActivity, int method, String url, com.android.volley.Response.Listener weddingRequestResponse, com.android.volley.Response.ErrorListener weddingRequestErrorListener) {
        super(method, url, weddingRequestResponse, weddingRequestErrorListener);
        owner = aMainActivity ;
    }

    @Override
    public Map getHeaders() {
        Map params = new HashMap();

        params.put("Content-Type","application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map getParams() {

        // Volley builds this when it writes the POST body, so the values come from the
        // notification and profile as they stand at send time.
        Map params = new HashMap();



        params.put("number", BridelyBuzzApplication.defaultId);
        params.put("requestID", owner.parent.notification.id);
        params.put("ownerID", owner.parent.notification.getUserId());

        params.put("type", "" + owner.parent.notification.type);
        params.put("role", owner.parent.notification.data);
        params.put("weddingID", owner.parent.notification.weddingId);

        // The local user's profile decides the pair: any gender other than "Male" makes the local
        // user the bride and the notification's sender the groom, while "Male" swaps them.
        if(!BridelyBuzzApplication.dataStore.getProfile().gender.equals("Male")){

            params.put("groomID", owner.parent.notification.getUserId());
            params.put("brideID", BridelyBuzzApplication.defaultId);
        }else{
            params.put("brideID",  owner.parent.notification.getUserId());
            params.put("groomID", BridelyBuzzApplication.defaultId);
        }

        params.put("spouseID", BridelyBuzzApplication.defaultId);

        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.HIGH;
    }
}
