/*
 * Volley success listener that ignores the response text and only makes the friends list
 * fragment's adapter redraw its current data.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.Listener;

class AdapterRefreshListener implements Listener {

    final FriendsListFragment fragment;

    AdapterRefreshListener(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        refreshAdapterOnReply((String) o);
    }

    public void refreshAdapterOnReply(String s) {
        fragment.adapter.notifyDataSetChanged();
    }
}
