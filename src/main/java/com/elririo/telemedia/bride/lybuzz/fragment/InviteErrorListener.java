package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.a.a.ad;
import com.a.a.x;

class InviteErrorListener implements x {

    final FriendsListFragment fragment;

    InviteErrorListener(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        try {
            fragment.loadingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        error.printStackTrace();
    }
}
