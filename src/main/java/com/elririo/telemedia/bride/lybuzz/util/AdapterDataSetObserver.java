/*
 * Forwards adapter data notifications to the horizontal list: a change sets dataChanged under the
 * list's lock, an invalidation resets it, and both then request redraw and relayout.
 */
package com.elririo.telemedia.bride.lybuzz.util;

import android.database.DataSetObserver;

class AdapterDataSetObserver extends DataSetObserver {
	final HorizontalListView listView;

	AdapterDataSetObserver(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void onChanged() {
		synchronized (listView) {
			listView.dataChanged = true;
		}
		listView.invalidate();
		listView.requestLayout();
	}

	@Override
	public void onInvalidated() {
		listView.reset();
		listView.invalidate();
		listView.requestLayout();
	}

}
