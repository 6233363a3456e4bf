/*
 * Skips the wedding date: hides the given button, stores a placeholder date, closes the date
 * dialog and moves on to the phone dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;

class DateClearClickListener implements View.OnClickListener{
	
	final WeddingListFragment2 fragment;
	final Button button;
	
	DateClearClickListener(WeddingListFragment2 fragment, Button button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		this.button.setVisibility(View.GONE);
		// WeddingRequest2 sends this string as the weddingDate parameter.
		this.fragment.weddingDate = "0000-00-00";
		this.fragment.weddingDialog.dismiss();
		this.fragment.showPhoneDialog();
	}

}
