/*
 * On a child tap in the checklist, asks the adapter to redraw and returns true, so the list treats
 * the click as handled.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class ChecklistChildClickListener implements ExpandableListView.OnChildClickListener {

    final ChecklistFragment fragment;

    ChecklistChildClickListener(ChecklistFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int j, long l) {

        fragment.adapter.notifyDataSetChanged();

        return true;
    }
}
