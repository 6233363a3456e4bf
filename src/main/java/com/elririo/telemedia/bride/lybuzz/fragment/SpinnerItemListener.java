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
		// Slot 1 of selectedValues holds the dialing code for the chosen country name, and the
		// label shows that same value.
		outer.selectedValues[1] = BridelyBuzzApplication.dataStore
				.getCountryCode((String) this.spinner
						.getItemAtPosition(arg2));
		outer.selectedLabel.setText(outer.selectedValues[1]);

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

}
