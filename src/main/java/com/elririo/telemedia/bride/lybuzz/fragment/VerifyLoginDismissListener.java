/*
 * Runs on a tap: it closes the fragment's progress dialog, marks the fragment localOnly, resends
 * the code, shows the confirmation dialog and starts an AutoLoginTask for the same fragment, in
 * that order.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class VerifyLoginDismissListener implements View.OnClickListener {
	final VerifyLoginResponseListener listener;

	VerifyLoginDismissListener(VerifyLoginResponseListener l) {
		listener = l;
	}

	@Override
	public void onClick(View arg0) {
		listener.fragment.progressDialog.dismiss();
		// localOnly is set before resendCode and showConfirmationDialog are called, so both run
		// with the flag already true.
		listener.fragment.localOnly = true;
		listener.fragment.resendCode();
		listener.fragment.showConfirmationDialog();
		new AutoLoginTask(listener.fragment).execute();
	}

}
