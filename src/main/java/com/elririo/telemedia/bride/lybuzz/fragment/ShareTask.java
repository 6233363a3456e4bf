/*
 * Opens the system share chooser with the share_message string as plain text, then, for a user id
 * other than "-1", shows notification details if the data store has notifications, or the wedding
 * title tooltip when the user has no weddings.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

import java.util.List;

class ShareTask implements Runnable {

	final DelayedShareClickListener delayedShareClickListener;

	ShareTask(DelayedShareClickListener delayedShareClickListener) {
		this.delayedShareClickListener = delayedShareClickListener;
	}

	@Override
	public void run() {

		String sharIngMessage = this.delayedShareClickListener.fragment.getResources().getString(R.string.share_message);
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, sharIngMessage);
		// startActivity only asks the system to open the chooser, so the follow-up below runs at
		// once, not after sharing ends.
		this.delayedShareClickListener.fragment.startActivity(Intent.createChooser(sharingIntent, "Share via..."));
		
		if (!BridelyBuzzApplication.defaultId.equals("-1")) {
			if (!BridelyBuzzApplication.dataStore.hasNotifications()) {
				List titles = BridelyBuzzApplication.dataStore.getWeddings(BridelyBuzzApplication.defaultId);
				if (titles.size() == 0) {
					this.delayedShareClickListener.fragment.showWeddingTitleTooltip();
				}
			} else {
				this.delayedShareClickListener.fragment.showNotificationDetails();
			}
		}

	}

}
