/*
 * Handles a pick in the planner popup, reaching WeddingPlannerFragment through the
 * PlannerPopupOpenerCopy that created it. The wedding-date item shows the date edit dialog and
 * edit-budget shows the title dialog. Any other item returns false and is left unhandled.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.elririo.telemedia.bride.lybuzz.R;

class PlannerPopupItemSelectorCopy implements PopupMenu.OnMenuItemClickListener {
	final PlannerPopupOpenerCopy owner;
	PlannerPopupItemSelectorCopy(PlannerPopupOpenerCopy owner){
		this.owner=owner;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.wedding_date:
			owner.owner.showEditDateDialog();
			return true;
		case R.id.edit_budget:
			owner.owner.showTitleDialog();
			return true;
		default:
			return false;
		}
	}

}
