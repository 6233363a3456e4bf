/*
 * Handles confirming the wedding date. It copies the picker's date into weddingDate, hides the
 * button, closes the main dialog and opens the phone dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;

class DatePickedListener implements View.OnClickListener{
	final WeddingPlannerFragment outer;
	final Button button;
	DatePickedListener(WeddingPlannerFragment outer,Button button){
		this.outer=outer;
		this.button=button;
	}
	@Override
	public void onClick(View arg0) {
		// DatePicker months run from 0 to 11, hence the +1. Month index 2 with day 7 gives
		// "...-3-7", with no zero padding, unlike the cleared form "0000-00-00".
		outer.weddingDate=outer.weddingDatePicker.getYear()+"-"+(outer.weddingDatePicker.getMonth() + 1)+"-"+outer.weddingDatePicker.getDayOfMonth();
		button.setVisibility(View.GONE);
		outer.mainDialog.dismiss();
		outer.showPhoneDialog();
		
	}

}
