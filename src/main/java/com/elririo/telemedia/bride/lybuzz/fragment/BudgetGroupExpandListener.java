/*
 * Expand listener for BudgetFragment's list; it keeps the fragment reference and does nothing when
 * a group opens.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class BudgetGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final BudgetFragment fragment;

    BudgetGroupExpandListener(BudgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
    }
}
