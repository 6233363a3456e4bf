/*
 * Dismisses the fragment's okDialog, then opens the system chooser with a plain-text ACTION_SEND
 * holding the invite_to_partner string and the phone number the user entered; failures are
 * printed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;

class InvitePartnerClickListener implements View.OnClickListener {
	
	final WeddingCreatedResponseListener2 handler;

	InvitePartnerClickListener(WeddingCreatedResponseListener2 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		try {
			this.handler.fragment.okDialog.dismiss();
			String message = this.handler.fragment.getResources().getString(R.string.invite_to_partner);
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
			// The partner's number is put under two keys, "address" and EXTRA_PHONE_NUMBER, for
			// receiving apps that read either one.
			sharingIntent.putExtra("address", handler.fragment.phoneNumber);
			sharingIntent.putExtra(Intent.EXTRA_PHONE_NUMBER, handler.fragment.phoneNumber);
			this.handler.fragment.startActivity(Intent.createChooser(sharingIntent, "Share via..."));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
