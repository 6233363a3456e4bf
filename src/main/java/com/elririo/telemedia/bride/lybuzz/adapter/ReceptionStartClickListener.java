/*
 * Tapping the reception start icon opens the adapter's edit dialog at position 16's neighbour, 12,
 * prefilled from the reception start time.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

class ReceptionStartClickListener implements View.OnClickListener {
	final WeddingInfoAdapter adapter;
	
	ReceptionStartClickListener(WeddingInfoAdapter owner) {
		adapter = owner;
	}

	@Override
	public void onClick(View v) {
		adapter.showEditDialog("Start Time", "startDate", 12);
	}
}
