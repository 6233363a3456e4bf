/*
 * Child-row click handler for the friends list: each click only asks the adapter to redraw, and
 * returning true marks the click as consumed so the list runs no default handling.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class FriendsChildClickListener implements ExpandableListView.OnChildClickListener {
    final FriendsListFragment2 fragment;

    FriendsChildClickListener(FriendsListFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View clickedView, int groupPosition, int childPosition, long id) {
        fragment.adapter.notifyDataSetChanged();
        return true;
    }
}
