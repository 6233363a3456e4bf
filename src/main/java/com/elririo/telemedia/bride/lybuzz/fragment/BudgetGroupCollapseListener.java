/*
 * Collapse listener for BudgetFragment's list; it keeps the fragment reference and does nothing
 * when a group closes.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class BudgetGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final BudgetFragment fragment;

    BudgetGroupCollapseListener(BudgetFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
    }
}
