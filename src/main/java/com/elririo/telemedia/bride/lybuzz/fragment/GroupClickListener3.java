/*
 * Group tap handler that returns false, so the expandable list still runs its own expand and
 * collapse for the tapped group.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener3 implements ExpandableListView.OnGroupClickListener {
    final GuestListFragment fragment;

    GroupClickListener3(GuestListFragment guestlistfragment) {
        fragment = guestlistfragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        return false;
    }
}
