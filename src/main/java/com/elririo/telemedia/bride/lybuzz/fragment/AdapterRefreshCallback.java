/*
 * Volley success listener that, on any response, redraws the owning fragment's friend list
 * adapter.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class AdapterRefreshCallback implements com.android.volley.Response.Listener {
    final FriendsListFragment2 owner;
    AdapterRefreshCallback(FriendsListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        refreshAdapter((String) response);
    }

    /**
     * The result string is ignored; the only effect is telling the adapter that its data changed.
     */
    public void refreshAdapter(String result) {
        owner.adapter.notifyDataSetChanged();
    }
}
