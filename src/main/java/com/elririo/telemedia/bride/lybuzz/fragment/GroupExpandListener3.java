/*
 * Group expand handler that does nothing; it only fills the expand listener slot on the guest
 * list.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class GroupExpandListener3 implements ExpandableListView.OnGroupExpandListener {
    final GuestListFragment fragment;

    GroupExpandListener3(GuestListFragment guestlistfragment) {
        fragment = guestlistfragment;
    }

    @Override
    public void onGroupExpand(int position) {
    }
}
