/*
 * Form-encoded POST, built by removeFromTeam, that asks the server to remove a member from the
 * fragment's wedding team. Volley calls getHeaders and getParams only when it sends the request,
 * so weddingId is read from the fragment at that moment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class RemoveFromTeamRequest extends StringRequest{
    /**
     * friendId and role are sent as friendID and role, exactly as they were passed to the
     * constructor.
     */
    final String friendId;
    final String role;
    final TeamMembersFragment fragment;

    RemoveFromTeamRequest(TeamMembersFragment teamMembersFragment, int method, String url, Response.Listener l, Response.ErrorListener e, String ID, String pos) {
        super(method, url, l, e);
        fragment = teamMembersFragment;
        friendId = ID;
        role = pos;
    }

    @Override
    public Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();
        params.put("friendID", friendId);
        // The requesting user is the application-wide defaultId.
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("weddingID", fragment.weddingId);
        params.put("role", role);
        return params;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }
}
