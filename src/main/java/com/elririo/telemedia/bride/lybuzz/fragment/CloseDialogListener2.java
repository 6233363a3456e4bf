/*
 * On click, dismisses the owner's wedding dialog and then starts contact picking through the
 * owner's pickContact.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class CloseDialogListener2 implements View.OnClickListener{

	final WeddingListFragment owner;
	
	CloseDialogListener2(WeddingListFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.weddingDialog.dismiss();
		owner.pickContact();
	}

}
