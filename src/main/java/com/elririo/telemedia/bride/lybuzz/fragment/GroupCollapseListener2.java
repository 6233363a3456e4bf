/*
 * Collapse listener attached by AdapterSetupTask; its callback is empty, so collapsing a group
 * runs no extra code.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class GroupCollapseListener2 implements ExpandableListView.OnGroupCollapseListener {
    final AdapterSetupTask setupTask;
    GroupCollapseListener2(AdapterSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
    }
}
