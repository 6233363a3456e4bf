package com.elririo.telemedia.bride.lybuzz.fragment;

class ErrorListener implements com.a.a.x {
    final GuestListFragment owner;


    ErrorListener(GuestListFragment owner) {
        this.owner = owner;
    }
    @Override
    public void a(com.a.a.ad error) {
        error.printStackTrace();
    }

}
