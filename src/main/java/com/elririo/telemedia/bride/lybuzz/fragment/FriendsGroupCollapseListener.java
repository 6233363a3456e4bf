/*
 * Collapse listener registered on the friends list; onGroupCollapse does nothing, so collapsing a
 * section runs no extra code.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class FriendsGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final FriendsListFragment2 fragment;

    FriendsGroupCollapseListener(FriendsListFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onGroupCollapse(int i) {

    }
}
