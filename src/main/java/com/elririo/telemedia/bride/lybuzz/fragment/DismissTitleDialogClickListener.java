/*
 * Closes the okDialog of the fragment reached through the given WeddingTitleClickListener; any
 * exception from the dismiss, such as a null dialog, is printed and swallowed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissTitleDialogClickListener implements View.OnClickListener {

	final WeddingTitleClickListener weddingTitleClickListener;

	DismissTitleDialogClickListener(WeddingTitleClickListener weddingTitleClickListener) {
		this.weddingTitleClickListener = weddingTitleClickListener;
	}

	@Override
	public void onClick(View v) {
		try {
			this.weddingTitleClickListener.fragment.okDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
