/*
 * Dismisses whichever dialog is currently stored in the fragment's shared okDialog field when its
 * button is tapped.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ErrorDialogDismissListener3 implements View.OnClickListener {
	final WeddingPlannerFragment fragment;
	ErrorDialogDismissListener3(WeddingPlannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.okDialog.dismiss();
	}
}
