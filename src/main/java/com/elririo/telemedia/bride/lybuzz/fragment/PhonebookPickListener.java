/*
 * Requires owner.mainDialog to be non-null on click, since it is dismissed unconditionally before
 * pickContact runs.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

/**
 * Closes the main dialog, then starts the contact picker.
 */
class PhonebookPickListener implements View.OnClickListener {
	final WeddingPlannerFragment owner;
	PhonebookPickListener(WeddingPlannerFragment owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View v) {
		owner.mainDialog.dismiss();
		owner.pickContact();
	}

}
