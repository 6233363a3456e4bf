/*
 * Runnable that calls requestLayout on the given list, for posting to run later.
 */
package com.elririo.telemedia.bride.lybuzz.util;

class RequestLayoutRunnable implements Runnable {
	final HorizontalListView listView;

	RequestLayoutRunnable(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.requestLayout();
	}

}
