package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final VerifyLoginResponseListener listener;

	DismissDialogClickListener(VerifyLoginResponseListener l) {
		listener = l;
	}

	@Override
	public void onClick(View arg0) {
		listener.fragment.progressDialog.dismiss();
	}

}
