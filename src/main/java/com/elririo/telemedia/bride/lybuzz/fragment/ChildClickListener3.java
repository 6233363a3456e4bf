/*
 * Child-click handler for the team members expandable list; its only action is to ask the
 * fragment's adapter to redraw.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickListener3 implements ExpandableListView.OnChildClickListener {
    final TeamMembersFragment owner;

    ChildClickListener3(TeamMembersFragment teammembersfragment) {
        owner = teammembersfragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandablelistview, View view, int groupPosition, int childPosition, long id) {
        owner.adapter.notifyDataSetChanged();
        // Returning true reports the child click as handled to the list.
        return true;
    }
}
