/*
 * Group-collapse listener for the team list with an empty callback, so collapsing a group changes
 * no fragment state.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class GroupCollapseListener4 implements ExpandableListView.OnGroupCollapseListener {
    final TeamMembersFragment owner;

    GroupCollapseListener4(TeamMembersFragment teammembersfragment) {
        owner = teammembersfragment;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
    }
}
