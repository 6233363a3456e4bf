package com.elririo.telemedia.bride.lybuzz.fragment;

class ErrorCallback2 implements com.a.a.x {
    final TeamMembersFragment owner;

    ErrorCallback2(TeamMembersFragment teammembersfragment) {
        owner = teammembersfragment;
    }

    @Override
    public void a(com.a.a.ad error) {
        // Errors are only logged; nothing is shown to the user.
        error.printStackTrace();
    }
}
