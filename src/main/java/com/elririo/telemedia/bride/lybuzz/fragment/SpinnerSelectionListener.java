/*
 * Keeps the owner's selected country code in step with a country spinner.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener{

	final WeddingListFragment owner;
	final Spinner spinner;
	
	SpinnerSelectionListener(WeddingListFragment fragment, Spinner spinner){
		this.owner = fragment;
		this.spinner = spinner;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Looks up the code for the selected item's name, stores it in countryInfo[1], and shows
		// it in countryCodeField.
		owner.countryInfo[1] = BridelyBuzzApplication.dataStore.getCountryCode((String) spinner.getItemAtPosition(position));
		owner.countryCodeField.setText(owner.countryInfo[1]);
	}

	/**
	 * When nothing is selected, the last code stays in place.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}	
	
}
