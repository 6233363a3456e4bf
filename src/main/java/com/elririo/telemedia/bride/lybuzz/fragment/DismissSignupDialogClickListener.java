/*
 * Click handler for the retry dialog's OK button; closes whatever dialog the fragment's
 * progressDialog field holds when clicked.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissSignupDialogClickListener implements View.OnClickListener {
	final SignupWithSaltSuccessListener listener;

	DismissSignupDialogClickListener(SignupWithSaltSuccessListener l) {
		listener = l;
	}

	@Override
	public void onClick(View arg0) {
		listener.fragment.progressDialog.dismiss();
	}

}
