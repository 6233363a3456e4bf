package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

/**
 * Sets the dialing code when a country is chosen in the spinner.
 */
class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
	final OwnerFragment outer;
	final Spinner spinner;
	SpinnerItemListener(OwnerFragment outer, Spinner spinner){
		this.outer=outer;
		this.spinner=spinner;
	}
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
								long arg3) {
		// Slot 1 of countryInfo holds the dialing code for the chosen country name, and the
		// code field shows that same value.
		outer.countryInfo[1] = BridelyBuzzApplication.dataStore
				.getCountryCode((String) this.spinner
						.getItemAtPosition(arg2));
		outer.countryCodeInput.setText(outer.countryInfo[1]);

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

}
