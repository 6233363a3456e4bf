/*
 * Tapping the extra reception start icon opens the adapter's edit dialog at position 16, prefilled
 * from that section's start time.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

class ExtraReceptionStartClickListener implements View.OnClickListener {
	final WeddingInfoAdapter adapter;
	
	ExtraReceptionStartClickListener(WeddingInfoAdapter owner) {
		adapter = owner;
	}

	@Override
	public void onClick(View v) {
		adapter.showEditDialog("Start Time", "startDate", 16);
	}
}
