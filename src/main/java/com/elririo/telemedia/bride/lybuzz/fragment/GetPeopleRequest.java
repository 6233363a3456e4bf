/*
 * Form-encoded POST that asks the server for the people of a wedding; SelectPeopleFragment sends
 * it from onCreate and the reply goes to ProfilesResponseListener.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class GetPeopleRequest extends StringRequest {

    GetPeopleRequest(SelectPeopleFragment selectPeopleFragment, int method, String url, Listener listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        fragment = selectPeopleFragment;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();
        // The user id is the application's static defaultId, and the wedding id is read from the
        // fragment when Volley builds the body, not when the request is created.
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("weddingID", fragment.weddingId);
        return params;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;

    }
    @Override
    public Map getHeaders() {
          Map params = new HashMap();
          params.put("Content-Type","application/x-www-form-urlencoded");
          return params;

     }
    final SelectPeopleFragment fragment;
}
