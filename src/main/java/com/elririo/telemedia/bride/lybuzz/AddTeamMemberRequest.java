/*
 * Form-encoded Volley string request that sends a team member's details for a wedding. Every value
 * is read from the AddTeamMember screen's fields at the moment Volley asks for the body, not when
 * the request is built. Replies go to whichever listener and error listener the caller supplies.
 */
package com.elririo.telemedia.bride.lybuzz;

import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import java.util.HashMap;
import java.util.Map;

class AddTeamMemberRequest extends com.android.volley.toolbox.StringRequest {
    final AddTeamMember member;

    AddTeamMemberRequest(AddTeamMember addTeamMember, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.member = addTeamMember;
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
        params.put("userID", BridelyBuzzApplication.defaultId);
        // A null memberId is sent as an empty string, so this parameter is always present.
        params.put("memberID", member.memberId == null ? "" : member.memberId);
        params.put("weddingID", member.weddingId);
        // The spinner's position is turned into a role id by PartyMember.mapRoleId and then sent
        // as text.
        params.put("role", "" + PartyMember.mapRoleId(member.roleSpinner.getSelectedItemPosition()));
        params.put("fName", member.firstNameInput.getText().toString());
        params.put("lName", member.lastNameInput.getText().toString());
        params.put("email", "");
        params.put("phoneNo", member.phoneInput.getText().toString());
        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
