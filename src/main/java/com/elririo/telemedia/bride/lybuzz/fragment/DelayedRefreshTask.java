/*
 * Runs after a tooltip closes: for a user id other than "-1", it shows notification details when
 * the data store has notifications, otherwise the wedding title tooltip when that user has no
 * weddings.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.List;

class DelayedRefreshTask implements Runnable {

	final DelayedRefreshClickListener delayedRefreshClickListener;

	DelayedRefreshTask(DelayedRefreshClickListener delayedRefreshClickListener) {
		this.delayedRefreshClickListener = delayedRefreshClickListener;
	}

	@Override
	public void run() {
		// With defaultId "-1" the task shows nothing.
		if (!BridelyBuzzApplication.defaultId.equals("-1")) {
			if (!BridelyBuzzApplication.dataStore.hasNotifications()) {
				List titles = BridelyBuzzApplication.dataStore.getWeddings(BridelyBuzzApplication.defaultId);
				if (titles.size() == 0 ) {
					this.delayedRefreshClickListener.fragment.showWeddingTitleTooltip();
				}
			} else {
				this.delayedRefreshClickListener.fragment.showNotificationDetails();
			}
		}

	}

}
