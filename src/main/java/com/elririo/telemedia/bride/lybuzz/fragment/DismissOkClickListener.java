package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissOkClickListener implements View.OnClickListener {
	final LoginResponseListener listener;

	DismissOkClickListener(LoginResponseListener l) {
		listener = l;
	}

	@Override
	public void onClick(View arg0) {
		listener.fragment.progressDialog.dismiss();
	}

}
