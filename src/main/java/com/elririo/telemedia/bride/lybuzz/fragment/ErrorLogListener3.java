package com.elririo.telemedia.bride.lybuzz.fragment;

class ErrorLogListener3 implements com.a.a.x {
    final ProfileFragment outer;

    ErrorLogListener3(ProfileFragment profilefragment) {
        this.outer = profilefragment;
    }

    @Override
    public void a(com.a.a.ad volleyerror) {
        volleyerror.printStackTrace();
    }
}
