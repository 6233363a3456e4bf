/*
 * Opens the budget edit dialog for the tapped row of BudgetFragment's list, and returns true so
 * the list treats the child click as handled.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class BudgetChildClickListener implements ExpandableListView.OnChildClickListener {
    final BudgetFragment fragment;

    BudgetChildClickListener(BudgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        fragment.showBudgetDialog(groupPosition, childPosition);
        fragment.adapter.notifyDataSetChanged();
        return true;
    }
}
