/*
 * Closes the phone-number dialog and opens the contact picker when the address-book icon in that
 * dialog is tapped.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ContactPickClickListener implements View.OnClickListener {
	
	final WeddingListFragment2 fragment;
	ContactPickClickListener(WeddingListFragment2 f){
		fragment=f;
	}
	@Override
	public void onClick(View v) {
		fragment.weddingDialog.dismiss();
		fragment.pickContact();
		
	}

}
