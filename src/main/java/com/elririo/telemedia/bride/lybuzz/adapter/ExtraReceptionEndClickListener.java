/*
 * Tapping the extra reception end icon opens the adapter's edit dialog at position 17, prefilled
 * from that section's end time.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

class ExtraReceptionEndClickListener implements View.OnClickListener {
	final WeddingInfoAdapter adapter;
	
	ExtraReceptionEndClickListener(WeddingInfoAdapter owner) {
		adapter = owner;
	}

	@Override
	public void onClick(View v) {
		adapter.showEditDialog("End Time", "endDate", 17);
	}
}
