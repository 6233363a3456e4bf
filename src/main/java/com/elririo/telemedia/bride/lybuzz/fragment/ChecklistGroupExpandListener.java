/*
 * Expand callback for the checklist; it takes no action and only holds the fragment reference.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class ChecklistGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final ChecklistFragment fragment;

    ChecklistGroupExpandListener(ChecklistFragment f) {

        this.fragment = f;
    }

    @Override
    public void onGroupExpand(int i) {}
}
