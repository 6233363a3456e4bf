/*
 * Stores the date chosen in the fragment's weddingDatePicker as a year-month-day string, then
 * hides the button, closes the date dialog and opens the phone dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;

class DateConfirmClickListener implements View.OnClickListener {

	final WeddingListFragment2 fragment;
	final Button button;

	DateConfirmClickListener(WeddingListFragment2 fragment, Button button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		int i = this.fragment.weddingDatePicker.getYear();
		// DatePicker months are zero-based, hence the +1, and no part is zero-padded, so month
		// index 2 with day 5 ends in "-3-5".
		this.fragment.weddingDate = i + "-" + (this.fragment.weddingDatePicker.getMonth() + 1) + "-"
				+ this.fragment.weddingDatePicker.getDayOfMonth();
		this.button.setVisibility(View.GONE);
		this.fragment.weddingDialog.dismiss();
		this.fragment.showPhoneDialog();
	}

}
