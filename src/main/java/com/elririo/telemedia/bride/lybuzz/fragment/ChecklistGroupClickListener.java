/*
 * Group-click listener for the checklist. Returning false lets the list run its default expand or
 * collapse on every tap.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class ChecklistGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final ChecklistFragment fragment;

    ChecklistGroupClickListener(ChecklistFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        return false;
    }
}
