package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.BudgetItem;

class BudgetMenuListener implements PopupMenu.OnMenuItemClickListener {
    final BudgetMenuClickListener adapter;

    BudgetMenuListener(BudgetMenuClickListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onMenuItemClick(MenuItem v) {
        switch (v.getItemId()) {
            case R.id.budget_set_budget: {
                adapter.adapter.showBudgetDialog(adapter.groupIndex, adapter.childIndex);
                break;
            }
            case R.id.budget_add_payment: {
                adapter.adapter.showAddPaymentDialog(adapter.groupIndex, adapter.childIndex);
                break;
            }
            case R.id.budget_delete: {
                BudgetItem item = (BudgetItem) (adapter.adapter.children.get(adapter.groupIndex).get(adapter.childIndex));
                adapter.adapter.deleteBudget(item.getItemId());
                adapter.adapter.children.get(adapter.groupIndex).remove(adapter.childIndex);
                break;
            }
        }
        return true;
    }
}
