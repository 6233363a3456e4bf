/*
 * Expand listener attached by AdapterSetupTask; its callback is empty, so opening a group runs no
 * extra code.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class GroupExpandListener2 implements ExpandableListView.OnGroupExpandListener {
    final AdapterSetupTask setupTask;
    GroupExpandListener2(AdapterSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
    }
}
