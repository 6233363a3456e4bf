/*
 * Pre-fills the planner's phone field with the dialing-code prefix when that field gains focus.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PhoneFieldFocusListener implements View.OnFocusChangeListener {
	final WeddingPlannerFragment  owner;
	PhoneFieldFocusListener(WeddingPlannerFragment o){
		this.owner=o;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v.equals(owner.phoneEdit) && hasFocus) {
			// Text shorter than six characters is replaced by "+" plus the country-code field. A
			// code of "44" gives "+44".
			if (owner.phoneEdit.getText().toString().length() < 6) {
				owner.phoneEdit.setText("+"+owner.countryCodeEdit.getText());
			}
		}

	}

}
