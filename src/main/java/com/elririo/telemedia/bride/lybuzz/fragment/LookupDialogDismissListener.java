/*
 * Closes the "not registered" alert that LookupResponseHandler stores on the people-list fragment
 * as alertDialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class LookupDialogDismissListener implements View.OnClickListener {
	final LookupResponseHandler owner;
	LookupDialogDismissListener(LookupResponseHandler owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View v) {
		owner.fragment.alertDialog.dismiss();
	}

}
