/*
 * Waits two seconds off the UI thread, then on the UI thread derives the country from the
 * fragment's SIM ISO code. It fills the country-code field, selects that country in the spinner
 * and installs the phone field's prefix-on-focus listener.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class CountryLoadTask extends AsyncTask<String, Integer, String> {
	final LoginFragment fragment;

	CountryLoadTask(LoginFragment f) {
		fragment = f;
	}

	@Override
	protected String doInBackground(String... f_url) {
		try {
			System.out.println("LOADING FILE-------INSIDE TASK");
			// A fixed delay only; the returned empty string is ignored by onPostExecute.
			Thread.sleep(2000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	@Override
	protected void onPostExecute(String file_url) {

		System.out.println("LOADING FILE--------AFTER TASK"
				+ BridelyBuzzApplication.dataStore.getCountries().size());

		// get the country Code and set the code in the
		// phone-number EditText
		fragment.countryIso = fragment.simCountry;
		// Two-letter and three-letter ISO codes use different store lookups; any other length
		// keeps the previous countryInfo.
		if (fragment.simCountry.length() == 2) {
			fragment.countryInfo = BridelyBuzzApplication.dataStore
					.getCountryByIso2(fragment.simCountry
							.toUpperCase());
		} else if (fragment.simCountry.length() == 3) {
			fragment.countryInfo = BridelyBuzzApplication.dataStore
					.getCountryByIso3(fragment.simCountry
							.toUpperCase());
		}
		// The store returns a 1-based position as a string, so "5" becomes spinner index 4.
		int simSelected = Integer
				.parseInt(BridelyBuzzApplication.dataStore
						.getCountryPosition(fragment.countryInfo[0])) - 1;

		fragment.countryCodeInput.setText(fragment.countryInfo[1]);
		// prefix the empty phone number with + and the country code on focus
		fragment.phoneInput.setOnFocusChangeListener(new CountryCodePrefixFocusListener(this));

		// Moves the caret to the end of any text already in the phone field.
		fragment.phoneInput.setSelection(fragment.phoneInput.getText().length());

		fragment.countrySpinner.setSelection(simSelected);
	}

}
