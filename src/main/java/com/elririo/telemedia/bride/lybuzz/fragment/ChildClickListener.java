/*
 * Handles a tap on a child row of the friends expandable list by redrawing the fragment's adapter.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickListener implements ExpandableListView.OnChildClickListener {

    final FriendsListFragment fragment;

    ChildClickListener(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i2, long l) {
        fragment.adapter.notifyDataSetChanged();
        // Returning true marks the click as handled, so ExpandableListView applies no default
        // child-click behaviour.
        return true;
    }
}
