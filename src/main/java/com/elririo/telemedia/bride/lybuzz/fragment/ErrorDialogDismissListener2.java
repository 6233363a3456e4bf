/*
 * Closes the planner fragment's okDialog and does nothing else. The dialog must have been created
 * before this click arrives.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ErrorDialogDismissListener2 implements View.OnClickListener {
	final WeddingPlannerFragment owner;
	ErrorDialogDismissListener2(WeddingPlannerFragment owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View v) {
		
		owner.okDialog.dismiss();
	}

}
