/*
 * Tapping the wedding date icon opens the adapter's edit dialog at position 3, prefilled from the
 * shown date.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

class WeddingDateClickListener implements View.OnClickListener {
	final WeddingInfoAdapter adapter;
	
	WeddingDateClickListener(WeddingInfoAdapter owner) {
		adapter = owner;
	}

	@Override
	public void onClick(View v) {
		adapter.showEditDialog("Wedding Date", "weddingDate", 3);
	}
}
