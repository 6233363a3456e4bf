package com.elririo.telemedia.bride.lybuzz;

import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import java.util.HashMap;
import java.util.Map;

class AddTeamMemberRequest extends com.a.a.a.q {
    final AddTeamMember member;

    AddTeamMemberRequest(AddTeamMember addTeamMember, int i, String s, com.a.a.y listener, com.a.a.x errorListener) {
        super(i, s, listener, errorListener);
        this.member = addTeamMember;
    }

    @Override
    public Map i() {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map n() {
        Map params = new HashMap();
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("memberID", member.memberId == null ? "" : member.memberId);
        params.put("weddingID", member.weddingId);
        params.put("role", "" + PartyMember.mapRoleId(member.roleSpinner.getSelectedItemPosition()));
        params.put("fName", member.firstNameInput.getText().toString());
        params.put("lName", member.lastNameInput.getText().toString());
        params.put("email", "");
        params.put("phoneNo", member.phoneInput.getText().toString());
        return params;
    }

    @Override
    public com.a.a.t s() {
        return com.a.a.t.NORMAL;
    }
}
