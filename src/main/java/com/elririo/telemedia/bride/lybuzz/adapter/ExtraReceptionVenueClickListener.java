/*
 * Tapping the extra reception venue icon opens the adapter's edit dialog at position 18, prefilled
 * from that section's venue text.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

class ExtraReceptionVenueClickListener implements View.OnClickListener {
	final WeddingInfoAdapter adapter;
	
	ExtraReceptionVenueClickListener(WeddingInfoAdapter owner) {
		adapter = owner;
	}

	@Override
	public void onClick(View v) {
		adapter.showEditDialog("Venue", "venue", 18);
	}
}
