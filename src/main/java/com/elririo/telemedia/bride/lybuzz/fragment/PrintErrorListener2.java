package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.ad;
import com.a.a.x;

class PrintErrorListener2 implements x {

    final LoginFragment fragment;

    PrintErrorListener2(LoginFragment f) {
        fragment = f;
    }

    @Override
    public void a(ad error) {
        error.printStackTrace();
    }
}
