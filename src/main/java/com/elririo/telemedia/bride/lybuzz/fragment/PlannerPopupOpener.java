/*
 * On each click, builds a new PopupMenu anchored to the fragment's editPlannerButton. It inflates
 * popup_planner_menu into it, attaches a new PlannerPopupItemSelector and shows it, so every click
 * creates a fresh menu and selector.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;

class PlannerPopupOpener implements View.OnClickListener {
	final WeddingPlannerFragment owner;
	PlannerPopupOpener(WeddingPlannerFragment owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View v) {
		PopupMenu popupMenu = new PopupMenu(owner.activity,
				owner.editPlannerButton);
		popupMenu.getMenuInflater().inflate(R.menu.popup_planner_menu,
				popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(new PlannerPopupItemSelector(this));
		popupMenu.show();
	}

}
