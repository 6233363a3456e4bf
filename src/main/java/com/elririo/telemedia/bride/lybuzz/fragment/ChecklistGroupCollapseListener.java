/*
 * Collapse callback for the checklist; it takes no action and only holds the fragment reference.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class ChecklistGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final ChecklistFragment fragment;

    ChecklistGroupCollapseListener(ChecklistFragment f) {
        this.fragment = f;
    }

    @Override
    public void onGroupCollapse(int i) {}
}
