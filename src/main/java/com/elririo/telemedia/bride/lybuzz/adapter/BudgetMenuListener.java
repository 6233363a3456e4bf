/*
 * Handles the budget row's popup menu by passing each chosen item to the adapter reached through
 * the BudgetMenuClickListener. It uses the group and child positions stored on that listener.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.BudgetItem;

import java.util.ArrayList;

class BudgetMenuListener implements PopupMenu.OnMenuItemClickListener {
    final BudgetMenuClickListener adapter;

    BudgetMenuListener(BudgetMenuClickListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onMenuItemClick(MenuItem v) {
        switch (v.getItemId()) {
            case R.id.budget_set_budget: {
                adapter.adapter.showBudgetDialog(adapter.groupPosition, adapter.childPosition);
                break;
            }
            case R.id.budget_add_payment: {
                adapter.adapter.showAddPaymentDialog(adapter.groupPosition, adapter.childPosition);
                break;
            }
            case R.id.budget_delete: {
                // To delete, the BudgetItem is found by group index and then child index. The
                // adapter deletes it by item id, and the item is then removed from the local child
                // list at the same position. The lookup must happen before the removal, because
                // the removal shifts later children down.
                BudgetItem item = (BudgetItem) (((ArrayList) adapter.adapter.children.get(adapter.groupPosition)).get(adapter.childPosition));
                adapter.adapter.deleteBudget(item.getItemId());
                ((ArrayList) adapter.adapter.children.get(adapter.groupPosition)).remove(adapter.childPosition);
                break;
            }
        }
        // Returns true for every item, including ids no case matches, so the click always counts
        // as consumed.
        return true;
    }
}
