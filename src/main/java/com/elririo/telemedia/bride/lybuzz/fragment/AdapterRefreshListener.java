package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.y;

class AdapterRefreshListener implements y {

    final FriendsListFragment fragment;

    AdapterRefreshListener(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        refreshAdapterOnReply((String) o);
    }

    public void refreshAdapterOnReply(String s) {
        fragment.adapter.notifyDataSetChanged();
    }
}
