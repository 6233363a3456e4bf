/*
 * Handles a failed Volley request for AddTeamMember by logging the error, closing its progress
 * dialog and showing a long toast asking the user to retry.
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
        // Any exception from dismissing is caught and logged, so the toast below still shows.
        try { member.progressDialog.dismiss(); }catch(Exception e){e.printStackTrace();}
        android.widget.Toast.makeText(member, "Could not save. Please check your connection and try again.", android.widget.Toast.LENGTH_LONG).show();
    }
}
