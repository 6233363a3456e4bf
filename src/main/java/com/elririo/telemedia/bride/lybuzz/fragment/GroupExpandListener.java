/*
 * Expand callback for the friends expandable list; it holds the fragment but does nothing when a
 * group opens.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final FriendsListFragment fragment;

    GroupExpandListener(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int i) {
    }
}
