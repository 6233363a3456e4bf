/*
 * Click handler that closes the login fragment's progressDialog, reached through the
 * VerifyCodeResponseListener it holds.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissOkClickListener implements View.OnClickListener {
	final VerifyCodeResponseListener listener;

	DismissOkClickListener(VerifyCodeResponseListener l) {
		listener = l;
	}

	@Override
	public void onClick(View arg0) {
		listener.fragment.progressDialog.dismiss();
	}

}
