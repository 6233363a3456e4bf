/*
 * Tapping the extra reception map icon opens the adapter's edit dialog at position 19 under key
 * map, with an empty box.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

class ExtraReceptionMapClickListener implements View.OnClickListener {
	final WeddingInfoAdapter adapter;
	
	ExtraReceptionMapClickListener(WeddingInfoAdapter owner) {
		adapter = owner;
	}

	@Override
	public void onClick(View v) {
		adapter.showEditDialog("Map", "map", 19);
	}
}
