/*
 * Hides the fragment's networkLayout with GONE, so it also gives up its space; any exception, such
 * as a null layout, is printed and ignored.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
	final WhatsHotFragment fragment;

	HideViewClickListener(WhatsHotFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			this.fragment.networkLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
