/*
 * Closes the fragment's current OK dialog; showPhoneDialog attaches this to the login notice shown
 * to logged-out users.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissDialogListener3 implements View.OnClickListener{
	
	final WeddingListFragment2 fragment;
	DismissDialogListener3(WeddingListFragment2 f){
		fragment=f;
	}
	@Override
	public void onClick(View v) {
		
		fragment.okDialog.dismiss();
	}

}
