/*
 * Runs after a tooltip closes: for a user id other than "-1", it shows notification details if the
 * data store has notifications, or else the wedding title tooltip when the user has no weddings.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.List;

class DelayedLoadTask implements Runnable {

	final DelayedLoadClickListener delayedLoadClickListener;

	DelayedLoadTask(DelayedLoadClickListener delayedLoadClickListener) {
		this.delayedLoadClickListener = delayedLoadClickListener;
	}

	@Override
	public void run() {
		// With defaultId "-1" nothing is shown.
		if (!BridelyBuzzApplication.defaultId.equals("-1")) {
			if (!BridelyBuzzApplication.dataStore.hasNotifications()) {
				List titles = BridelyBuzzApplication.dataStore.getWeddings(BridelyBuzzApplication.defaultId);
				if (titles.size() == 0) {
					this.delayedLoadClickListener.fragment.showWeddingTitleTooltip();
				}
			} else {
				this.delayedLoadClickListener.fragment.showNotificationDetails();
			}
		}

	}

}
