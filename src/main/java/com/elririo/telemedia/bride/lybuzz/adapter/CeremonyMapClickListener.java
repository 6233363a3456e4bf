/*
 * Tapping the ceremony map icon opens the adapter's edit dialog at position 11 under key map, with
 * an empty box.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

class CeremonyMapClickListener implements View.OnClickListener {
	final WeddingInfoAdapter adapter;
	
	CeremonyMapClickListener(WeddingInfoAdapter owner) {
		adapter = owner;
	}

	@Override
	public void onClick(View v) {
		adapter.showEditDialog("Map", "map", 11);
	}
}
