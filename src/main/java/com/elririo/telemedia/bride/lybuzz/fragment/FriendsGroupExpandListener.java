/*
 * Expand listener registered on the friends list; onGroupExpand is empty, so expanding a section
 * runs no extra code.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class FriendsGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final FriendsListFragment2 fragment;

    FriendsGroupExpandListener(FriendsListFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int i) {

    }
}
