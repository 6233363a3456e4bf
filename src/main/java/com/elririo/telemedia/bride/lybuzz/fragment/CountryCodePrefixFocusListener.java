/*
 * When the empty phone field gains focus, fills it with "+" and the country code and puts the
 * caret at the end. For example, a code of "44" gives "+44" with the caret at index 3.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class CountryCodePrefixFocusListener implements View.OnFocusChangeListener {
	final CountryLoadTask task;

	CountryCodePrefixFocusListener(CountryLoadTask t) {
		task = t;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && task.fragment.phoneInput.getText().toString().equals("")) {
			task.fragment.phoneInput.setText("+" + task.fragment.countryInfo[1]);
			task.fragment.phoneInput.setSelection(task.fragment.phoneInput.getText().length());
		}
	}

}
