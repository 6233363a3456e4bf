/*
 * Child click handler for an AboutProfileFragment list; it keeps a reference to that fragment but
 * takes no action.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class NoOpChildClickListener implements ExpandableListView.OnChildClickListener {
    final AboutProfileFragment parent;

    NoOpChildClickListener(AboutProfileFragment parent) {
        this.parent = parent;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        // Returning false reports the click as unhandled, leaving the list's default child click
        // handling in place.
        return false;
    }
}
