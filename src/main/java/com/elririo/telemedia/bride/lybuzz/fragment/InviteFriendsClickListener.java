/*
 * Dismisses the fragment's okDialog, then opens the system chooser with a plain-text ACTION_SEND
 * carrying the invite_to_plan_message string; failures, including a detached fragment, are
 * printed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;

class InviteFriendsClickListener implements View.OnClickListener {
	final WeddingCreatedResponseListener2 handler;

	InviteFriendsClickListener(WeddingCreatedResponseListener2 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		try {
			this.handler.fragment.okDialog.dismiss();
			String sharingMessage = this.handler.fragment.getResources().getString(R.string.invite_to_plan_message);
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, sharingMessage);
			// createChooser makes the system show the app picker every time rather than a
			// remembered default.
			this.handler.fragment.startActivity(Intent.createChooser(sharingIntent, "Share via..."));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
