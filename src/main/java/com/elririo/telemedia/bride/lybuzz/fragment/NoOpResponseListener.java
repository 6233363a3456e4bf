package com.elririo.telemedia.bride.lybuzz.fragment;

class NoOpResponseListener implements com.a.a.y {
    final ProfileFragment outer;

    NoOpResponseListener(ProfileFragment profilefragment) {
        this.outer = profilefragment;
    }

    @Override
    public void a(Object obj) {
        handleEmpty((String) obj);
    }

    public void handleEmpty(String s) {
    }
}
