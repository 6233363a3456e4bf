/*
 * Click handler that does nothing but call the fragment's showProfilePhotoPicker.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class RefreshListClickListener implements View.OnClickListener {
	final WhatsHotFragment fragment;

	RefreshListClickListener(WhatsHotFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.showProfilePhotoPicker();
	}

}
