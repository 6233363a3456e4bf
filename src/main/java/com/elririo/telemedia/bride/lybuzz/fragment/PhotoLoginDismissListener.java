/*
 * OK button handler for the login-required dialog raised from onActivityResult; it dismisses the
 * photo fragment's loginDialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PhotoLoginDismissListener implements View.OnClickListener{

	final WeddingPhotoFragment fragment;
	
	PhotoLoginDismissListener(WeddingPhotoFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.loginDialog.dismiss();
	}

}
