/*
 * Volley error callback for the add-team-member request: a failure is only printed, with no change
 * to the AddTeamMember screen.
 */
package com.elririo.telemedia.bride.lybuzz;

class AddTeamMemberErrorListener implements com.android.volley.Response.ErrorListener {
    final AddTeamMember member;

    AddTeamMemberErrorListener(AddTeamMember addTeamMember) {
        this.member = addTeamMember;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}
