/*
 * Leaves group-header taps to ExpandableListView. Returning false lets the list run its default
 * expand or collapse for the tapped group.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickIgnoreListener implements ExpandableListView.OnGroupClickListener {
    GroupClickIgnoreListener(WeddingListFragment wlFragment) {
        fragment = wlFragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        return false;
    }

    final WeddingListFragment fragment;
}
