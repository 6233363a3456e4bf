/*
 * Click handler that does nothing but call the fragment's showProfilePhotoDialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ReloadClickListener2 implements View.OnClickListener {
	
	final WhatsHotFragment fragment;

	ReloadClickListener2(WhatsHotFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.showProfilePhotoDialog();
	}

}
