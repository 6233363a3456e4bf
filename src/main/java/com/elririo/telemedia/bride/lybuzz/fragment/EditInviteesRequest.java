/*
 * Form-encoded POST that saves an event's invitee list: the event id is read from the fragment
 * when Volley asks for params, while the invitee ids string is fixed at construction.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class EditInviteesRequest extends StringRequest {

    EditInviteesRequest(SelectPeopleFragment selectPeopleFragment, int method, String url, Listener listener, ErrorListener errorListener, String invited) {
        super(method, url, listener, errorListener);
        fragment = selectPeopleFragment;
        invitedIds = invited;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();
        params.put("eventID", fragment.eventId);
        // The ids come space-separated with a leading space from getSelectedNames, e.g. " 4 9";
        // trimming sends "4 9".
        params.put("invited", invitedIds.trim());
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
    final String invitedIds;
}
