package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

/**
 * Closes the dialog and opens the planner once the request has been sent.
 */
class WeddingRequestSentOkListener implements View.OnClickListener {
	final WeddingCreatedHandler owner;
	WeddingRequestSentOkListener(WeddingCreatedHandler owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		try {
			owner.owner.okDialog.dismiss();
			owner.owner.activity.onItemSelected(2);
			
		} catch (Exception e) {			
			e.printStackTrace();
		}
		
		
	}
}
