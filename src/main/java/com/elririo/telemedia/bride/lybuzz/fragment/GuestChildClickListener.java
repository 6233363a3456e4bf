/*
 * Child tap handler that redraws the guest list through the fragment's adapter and returns true,
 * marking the tap as handled so the list does no default action.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class GuestChildClickListener implements ExpandableListView.OnChildClickListener {
    final GuestListFragment fragment;

    GuestChildClickListener(GuestListFragment guestlistfragment) {
        fragment = guestlistfragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        fragment.adapter.notifyDataSetChanged();
        return true;
    }
}
