/*
 * Child click handler for the friend list that redraws the adapter, reached through the setup
 * task's fragment, and prints a log line.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickListener2 implements ExpandableListView.OnChildClickListener {
    final AdapterSetupTask setupTask;
    ChildClickListener2(AdapterSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        setupTask.fragment.adapter.notifyDataSetChanged();
        System.out.println("I was clicked");
        // Returning true marks the click as handled, so the list applies no default child click
        // behaviour.
        return true;
    }
}
