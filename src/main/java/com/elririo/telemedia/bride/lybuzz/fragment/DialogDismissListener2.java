/*
 * Only closes the planner fragment's okDialog, which must already exist when the button is
 * clicked.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
	final WeddingPlannerFragment owner;
	DialogDismissListener2(WeddingPlannerFragment owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View v) {
		owner.okDialog.dismiss();
	}

}
