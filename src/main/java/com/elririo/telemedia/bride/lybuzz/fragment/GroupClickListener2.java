/*
 * Group header click handler attached by AdapterSetupTask that takes no action of its own.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener2 implements ExpandableListView.OnGroupClickListener {
    final AdapterSetupTask setupTask;
    GroupClickListener2(AdapterSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // Returning false leaves the click unhandled, so the ExpandableListView still expands or
        // collapses the group by default.
        return false;
    }
}
