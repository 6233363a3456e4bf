/*
 * Group-expand listener for the team list with an empty callback, so expanding a group changes no
 * fragment state.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class GroupExpandListener4 implements ExpandableListView.OnGroupExpandListener {
    final TeamMembersFragment owner;

    GroupExpandListener4(TeamMembersFragment teammembersfragment) {
        owner = teammembersfragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
    }
}
