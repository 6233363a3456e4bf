/*
 * Tapping the reception end icon opens the adapter's edit dialog at position 13, prefilled from
 * the reception end time.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

class ReceptionEndClickListener implements View.OnClickListener {
	final WeddingInfoAdapter adapter;
	
	ReceptionEndClickListener(WeddingInfoAdapter owner) {
		adapter = owner;
	}

	@Override
	public void onClick(View v) {
		adapter.showEditDialog("End Time", "endDate", 13);
	}
}
