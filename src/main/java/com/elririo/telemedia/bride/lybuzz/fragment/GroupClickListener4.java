/*
 * Handles clicks on group headers in the team list. Returning false lets ExpandableListView do its
 * own expand and collapse, so tapping a role header still toggles that group.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

/*
 * Group click listener for the team list
 */

class GroupClickListener4 implements ExpandableListView.OnGroupClickListener  {
    final TeamMembersFragment fragment;

    GroupClickListener4(TeamMembersFragment teamMembersFragment) {
        fragment = teamMembersFragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // Leave header clicks to the default handling
        return false;
    }
}
