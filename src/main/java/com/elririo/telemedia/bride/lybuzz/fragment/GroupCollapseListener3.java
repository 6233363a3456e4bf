/*
 * Group collapse handler that does nothing; it only fills the collapse listener slot on the guest
 * list.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class GroupCollapseListener3 implements ExpandableListView.OnGroupCollapseListener {
    final GuestListFragment fragment;

    GroupCollapseListener3(GuestListFragment guestlistfragment) {
        fragment = guestlistfragment;
    }

    @Override
    public void onGroupCollapse(int position) {
    }
}
