/*
 * Keeps the country code field in step with the country spinner. Each selection looks up the code
 * for the chosen country name, stores it in the fragment's countryData[1] and writes it into the
 * code field, which the phone focus listener later uses as a prefix.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class CountrySpinnerListener implements AdapterView.OnItemSelectedListener
	{
		final PeopleListFragment	fragment;

		CountrySpinnerListener(PeopleListFragment peopleListFragment, Spinner countriesSpinner)
			{
				fragment = peopleListFragment;
				spinner = countriesSpinner;
			}

		final Spinner	spinner;

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				fragment.countryData[1] = BridelyBuzzApplication.dataStore.getCountryCode ((String) spinner.getItemAtPosition (position));
				fragment.countryCodeField.setText (fragment.countryData[1]);

			}

		@Override
		public void onNothingSelected(AdapterView<?> parent)
			{
			}
	}
