package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

/**
 * Wedding style, position 4, saved under key "weddingStyle"; prefills from styleText and posts to the theme URL.
 */
class StyleClickListener implements View.OnClickListener {
	final WeddingInfoAdapter owner;

	StyleClickListener(WeddingInfoAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onClick(View v) {
		owner.showEditDialog("Wedding Style", "weddingStyle", 4);
	}
}
