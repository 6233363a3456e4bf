/*
 * Runnable that shows either the friends list or the empty-state view, depending on whether the
 * fragment's groups vector has entries.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class EmptyStateUpdater implements Runnable {
    final FriendsListFragment fragment;

    EmptyStateUpdater(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Counts groups, not people. After onViewCreated the vector always holds three lists, so
        // the list view is shown even when all three lists are empty.
        if (fragment.groups.size() > 0) {
            fragment.listLayout.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
        } else {
            fragment.listLayout.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
