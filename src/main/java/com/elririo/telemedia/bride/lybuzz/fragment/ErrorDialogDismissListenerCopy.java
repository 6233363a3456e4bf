/*
 * Only dismisses the planner fragment's okDialog, so okDialog must be set before the button can be
 * pressed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ErrorDialogDismissListenerCopy implements View.OnClickListener {
	final WeddingPlannerFragment owner;
	ErrorDialogDismissListenerCopy(WeddingPlannerFragment owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View v) {
		
		owner.okDialog.dismiss();
	}

}
