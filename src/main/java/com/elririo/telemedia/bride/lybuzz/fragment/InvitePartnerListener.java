/*
 * Click handler for the wedding-created dialog's button: it closes okDialog and opens a share
 * chooser with a plain-text partner invitation carrying the fragment's stored phone number.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;

class InvitePartnerListener implements View.OnClickListener {
	final WeddingCreatedHandler owner;
	InvitePartnerListener(WeddingCreatedHandler owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		try {

			owner.owner.okDialog.dismiss();
			String text = owner.owner.getResources().getString(
					R.string.invite_to_partner);
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
			String strNumber = owner.owner.phoneNumber;
			// The number is added under both the "address" and the phone-number extras, each as a
			// single string.
			sharingIntent.putExtra("address", strNumber);
			sharingIntent.putExtra(Intent.EXTRA_PHONE_NUMBER,
					strNumber);
			// createChooser makes the system list the apps that handle ACTION_SEND for text/plain,
			// rather than opening a default one; any failure is only printed.
			owner.owner.startActivity(Intent.createChooser(sharingIntent,
					"Share via..."));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
