/*
 * Click handler that dismisses the fragment's okDialog, reading the field at click time so it
 * closes whichever dialog is stored there then.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {

	final WeddingListFragment2 fragment;

	CloseDialogClickListener(WeddingListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.okDialog.dismiss();
	}

}
