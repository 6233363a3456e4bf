/*
 * Click handler that dismisses the wait, create-wedding and general dialogs in that order; if one
 * dismissal throws, the later dialogs stay open and the exception is printed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissDialogsListener implements View.OnClickListener {
	final WeddingRequestSentListener2 owner;
	DismissDialogsListener(WeddingRequestSentListener2 owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		try {
			owner.fragment.waitDialog.dismiss();
			owner.fragment.createWeddingDialog.dismiss();
			owner.fragment.dialog.dismiss();
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
	}
}
