/*
 * Builds a plain-text ACTION_SEND intent from a string resource and wraps it in a chooser, so the
 * user picks the sharing app each time. The three constructors accept the list fragments that use
 * it and store each one as a plain Fragment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;

/**
 * Invite button of an empty list: opens a share chooser with the invite-to-plan text.
 */
class InviteButtonClickListener implements View.OnClickListener {
	final Fragment fragment;

	InviteButtonClickListener(GuestListFragment fragment) {
		this.fragment = fragment;
	}

	InviteButtonClickListener(FriendsListFragment fragment) {
		this.fragment = fragment;
	}

	InviteButtonClickListener(PeopleListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Read at click time from the fragment's resources, so the fragment must be attached then
		// or getResources throws.
		String sharingMessage = fragment.getResources().getString(R.string.invite_to_plan_message);
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingMessage);
		// The chooser is shown even when a default app exists for text sharing.
		fragment.startActivity(Intent.createChooser(sharingIntent, "Share via..."));
	}
}
