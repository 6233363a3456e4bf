/*
 * OK button handler for the partner-not-registered notice; it dismisses the owner fragment's
 * current okDialog and nothing else.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PartnerNotRegisteredCancelListener implements View.OnClickListener{

	final PartnerLookupCallback parent; 
	
	PartnerNotRegisteredCancelListener(PartnerLookupCallback parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		 parent.owner.okDialog.dismiss();
	}

}
