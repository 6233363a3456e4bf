/*
 * Click handler for the number-in-use dialog's OK button; closes the fragment's progressDialog at
 * click time.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissNumberInUseClickListener implements View.OnClickListener {
	final SignupWithSaltSuccessListener listener;

	DismissNumberInUseClickListener(SignupWithSaltSuccessListener l) {
		listener = l;
	}

	@Override
	public void onClick(View arg0) {
		listener.fragment.progressDialog.dismiss();
	}

}
