/*
 * Closes the progressDialog of VerifyLoginResponseListener's fragment on tap; the dialog is looked
 * up at click time, so it must exist by then.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class VerifyErrorDismissListener implements View.OnClickListener {
	final VerifyLoginResponseListener listener;

	VerifyErrorDismissListener(VerifyLoginResponseListener l) {
		listener = l;
	}

	@Override
	public void onClick(View arg0) {
		listener.fragment.progressDialog.dismiss();
	}

}
