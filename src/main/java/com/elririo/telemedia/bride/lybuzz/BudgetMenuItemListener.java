/*
 * Handles choices from the budget popup menu: one item opens the activity's budget dialog, and
 * another deletes the current budget by its item id.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class BudgetMenuItemListener implements PopupMenu.OnMenuItemClickListener{
	final BudgetMenuClickListener owner;

	BudgetMenuItemListener(final BudgetMenuClickListener owner){
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		switch (item.getItemId()) {

			case R.id.budget_set_budget:
				owner.activity.showBudgetDialog();
			break;
			case R.id.budget_delete:
				owner.activity.deleteBudget(owner.activity.budget.getItemId());
				break;
			default:
			break;
		}
		// Returns true for every item, including ids it does not match, so each click counts as
		// consumed.
		return true;
   }
}
