/*
 * Each click creates a new PopupMenu anchored to editPlannerButton and fills it from
 * popup_planner_menu. It then gives the menu a new PlannerPopupItemSelectorCopy and shows it, so
 * nothing is reused between clicks.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;

class PlannerPopupOpenerCopy implements View.OnClickListener {
	final WeddingPlannerFragment owner;
	PlannerPopupOpenerCopy(WeddingPlannerFragment owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View v) {
		PopupMenu popupMenu = new PopupMenu(owner.activity,
				owner.editPlannerButton);
		popupMenu.getMenuInflater().inflate(R.menu.popup_planner_menu,
				popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(new PlannerPopupItemSelectorCopy(this));
		popupMenu.show();
	}

}
