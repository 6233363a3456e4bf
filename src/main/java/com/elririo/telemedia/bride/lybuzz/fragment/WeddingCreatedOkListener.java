/*
 * Click handler for the wedding-created dialog's OK button: it dismisses okDialog, then asks the
 * hosting activity to select item 2; any failure is printed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

/**
 * Closes the dialog and opens the planner.
 */
class WeddingCreatedOkListener implements View.OnClickListener {
	final WeddingCreatedHandler owner;
	WeddingCreatedOkListener(WeddingCreatedHandler owner){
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
