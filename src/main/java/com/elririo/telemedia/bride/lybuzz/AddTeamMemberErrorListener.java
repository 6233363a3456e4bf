package com.elririo.telemedia.bride.lybuzz;

class AddTeamMemberErrorListener implements com.a.a.x {
    final AddTeamMember member;

    AddTeamMemberErrorListener(AddTeamMember addTeamMember) {
        this.member = addTeamMember;
    }

    @Override
    public void a(com.a.a.ad volleyError) {
        volleyError.printStackTrace();
    }
}
