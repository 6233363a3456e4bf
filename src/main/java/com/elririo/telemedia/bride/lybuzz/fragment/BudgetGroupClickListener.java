/*
 * Group click listener for BudgetFragment's list that handles nothing itself.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class BudgetGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final BudgetFragment fragment;

    BudgetGroupClickListener(BudgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView adapter, View view, int parentId, long childId) {
        // Returning false lets ExpandableListView expand or collapse the group as usual.
        return false;
    }
}
