/*
 * Child tap handler that returns true and does nothing else, consuming taps until onViewCreated
 * puts GuestChildClickListener in its place.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class NoopChildClickListener implements ExpandableListView.OnChildClickListener {
    final GuestListFragment fragment;

    NoopChildClickListener(GuestListFragment guestlistfragment) {
        fragment = guestlistfragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return true;
    }
}
