/*
 * Group-header click handler that returns false for every click, so ExpandableListView keeps its
 * default behaviour of expanding or collapsing the tapped section.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class FriendsGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final FriendsListFragment2 fragment;

    FriendsGroupClickListener(FriendsListFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View clickedView, int groupPosition, long id) {
        return false;
    }
}
