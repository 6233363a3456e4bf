/*
 * Collapse callback for the friends expandable list; it holds the fragment but does nothing when a
 * group closes.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

    final FriendsListFragment fragment;

    GroupCollapseListener(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupCollapse(int i) {
    }
}
