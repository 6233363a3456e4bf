/*
 * Closes the fragment's okDialog and then reopens the phone dialog. Any exception from either step
 * is printed and swallowed, so the click cannot crash the screen.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DialogDismissRefreshListener implements View.OnClickListener {
	
	final WeddingPlannerFragment owner;
	DialogDismissRefreshListener(WeddingPlannerFragment owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View v) {
		try {
			owner.okDialog.dismiss();
			owner.showPhoneDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
