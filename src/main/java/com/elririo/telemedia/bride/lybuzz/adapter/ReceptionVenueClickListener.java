/*
 * Tapping the reception venue icon opens the adapter's edit dialog at position 14, prefilled from
 * the reception venue text.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

class ReceptionVenueClickListener implements View.OnClickListener {
	final WeddingInfoAdapter adapter;
	
	ReceptionVenueClickListener(WeddingInfoAdapter owner) {
		adapter = owner;
	}

	@Override
	public void onClick(View v) {
		adapter.showEditDialog("Venue", "venue", 14);
	}
}
