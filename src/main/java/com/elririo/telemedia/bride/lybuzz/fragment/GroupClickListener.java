/*
 * Group-click handler for the friends expandable list; it always returns false, so
 * ExpandableListView applies its default expand or collapse toggle.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    final FriendsListFragment fragment;

    GroupClickListener(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        return false;
    }
}
