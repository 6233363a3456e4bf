/*
 * Either adapter only supplies its activity, which is all the click needs to load the invite text
 * and start the chooser.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;

/**
 * Invite button of an invite row: opens a share chooser with the invite-to-plan text.
 */
class InviteClickListener implements View.OnClickListener {
	final Activity activity;

	InviteClickListener(PeopleListAdapter adapter) {
		this.activity = adapter.activity;
	}

	InviteClickListener(PeopleExpandableAdapter adapter) {
		this.activity = adapter.activity;
	}

	@Override
	public void onClick(View v) {
		String sharingMessage = activity.getResources().getString(R.string.invite_to_plan_message);
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingMessage);
		// The chooser lists every app that accepts plain-text ACTION_SEND and asks each time, even
		// if the user has set a default.
		activity.startActivity(Intent.createChooser(sharingIntent, "Share via..."));
	}
}
