package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class UpdateButtonClickListener implements View.OnClickListener {
	final WeddingInfoAdapter adapter;
	final String fieldKey;
	final int position;
	
	UpdateButtonClickListener(WeddingInfoAdapter owner, String key, int num) {
		adapter = owner;
		fieldKey = key;
		position = num;
	}

	/**
	 * Sends the edit to the adapter's current updateUrl. It then closes the
	 * edit dialog and shows the wait dialog, which the listeners are handed so they can close it.
	 */
	@Override
	public void onClick(View v) {
		WeddingFieldRequest request = new WeddingFieldRequest(this, Request.Method.POST,
				adapter.updateUrl,
				new DismissProgressListener(adapter),
				new WeddingErrorListener(adapter));
		BridelyBuzzApplication.getInstance()
				.addToRequestQueue(request, "httpRequest");
		adapter.dialog.dismiss();
		adapter.loadingDialog = DialogUtils.showWaitDialog(adapter.activity);
	}
}
