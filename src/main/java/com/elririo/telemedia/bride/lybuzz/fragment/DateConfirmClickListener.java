package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;

/**
 * Step two of the flow: it saves the picked date and opens the phone dialog.
 */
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
		StringBuilder builder = new StringBuilder();
		StringBuilder builder1 = builder.append(i).append("-");
		// DatePicker months start at 0, so 1 is added; for example, March 5, 2020 becomes
		// "2020-3-5", with no zero padding.
		StringBuilder builder2 = builder1.append(this.fragment.weddingDatePicker.getMonth() + 1).append("-");
		StringBuilder builder3 = builder2.append(this.fragment.weddingDatePicker.getDayOfMonth());
		this.fragment.weddingDate = builder3.toString();
		this.button.setVisibility(View.GONE);
		this.fragment.weddingDialog.dismiss();
		this.fragment.showPhoneDialog();
	}

}
