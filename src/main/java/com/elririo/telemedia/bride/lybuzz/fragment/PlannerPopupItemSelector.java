/*
 * Reacts to a choice in the planner popup, reaching WeddingPlannerFragment through the
 * PlannerPopupOpener that built it. The wedding-date item opens the date edit dialog and
 * edit-budget opens the title dialog. Returning false leaves any other item unhandled.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.elririo.telemedia.bride.lybuzz.R;

class PlannerPopupItemSelector implements PopupMenu.OnMenuItemClickListener {

	final PlannerPopupOpener owner;
	PlannerPopupItemSelector(PlannerPopupOpener owner){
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
