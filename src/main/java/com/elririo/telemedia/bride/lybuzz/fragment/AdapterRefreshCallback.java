package com.elririo.telemedia.bride.lybuzz.fragment;

/**
 * Redraws the owner's adapter when a response arrives; the response itself is unused.
 */
class AdapterRefreshCallback implements com.a.a.y {
    final FriendsListFragment2 owner;
    AdapterRefreshCallback(FriendsListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object response) {
        refreshAdapter((String) response);
    }

    public void refreshAdapter(String result) {
        owner.adapter.notifyDataSetChanged();
    }
}
