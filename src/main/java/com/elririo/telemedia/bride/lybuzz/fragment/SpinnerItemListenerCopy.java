/*
 * When a country is picked, looks up its dialing code in the app's dataStore using the item text.
 * It stores the code in slot 1 of the planner fragment's countryCodeParts and shows it in
 * countryCodeEdit. PhoneFieldFocusListener later reads that field to build the "+" prefix.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class SpinnerItemListenerCopy implements AdapterView.OnItemSelectedListener {
	final WeddingPlannerFragment outer;
	final Spinner spinner;
	SpinnerItemListenerCopy(WeddingPlannerFragment outer, Spinner spinner){
		this.outer=outer;
		this.spinner=spinner;
	}
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
								long arg3) {
		// The spinner's items must be Strings for this cast to succeed.
		outer.countryCodeParts[1] = BridelyBuzzApplication.dataStore
				.getCountryCode((String) this.spinner
						.getItemAtPosition(arg2));
		outer.countryCodeEdit.setText(outer.countryCodeParts[1]);


	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

}
