/*
 * Keeps the fragment's dialing code in step with the country spinner: each selection looks up the
 * code for the chosen country name, stores it and shows it in the code field.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class CountrySelectListener implements AdapterView.OnItemSelectedListener{
	
	final WeddingListFragment2 fragment;
	final Spinner spinner;
	CountrySelectListener(WeddingListFragment2 f,Spinner s){
		fragment=f;
		spinner=s;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		fragment.countryInfo[1]=BridelyBuzzApplication.dataStore.getCountryCode((String)spinner.getItemAtPosition(pos));
		fragment.countryCodeField.setText(fragment.countryInfo[1]);
		
		
	}
	/**
	 * With no selection, the last code stays in place.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
		
		
	}

	
}
