/*
 * Tapping the reception map icon opens the adapter's edit dialog at position 15 under key map,
 * with an empty box.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

class ReceptionMapClickListener implements View.OnClickListener {
	final WeddingInfoAdapter adapter;
	
	ReceptionMapClickListener(WeddingInfoAdapter owner) {
		adapter = owner;
	}

	@Override
	public void onClick(View v) {
		adapter.showEditDialog("Map", "map", 15);
	}
}
