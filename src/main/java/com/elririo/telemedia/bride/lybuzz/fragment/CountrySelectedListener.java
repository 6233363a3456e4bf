/*
 * Keeps LoginFragment's country state in step with its country spinner. Each selection looks up
 * the dialling code and ISO code by the selected country name, then writes them into the owner's
 * fields and its code box.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class CountrySelectedListener implements AdapterView.OnItemSelectedListener {
    final LoginFragment owner;


    CountrySelectedListener(LoginFragment owner) {
        this.owner = owner;

    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        // Slot 1 of countryInfo holds the dialling code, which PhoneFocusListener2 later puts
        // after a '+' in an empty phone box.
        owner.countryInfo[1] = BridelyBuzzApplication.dataStore.getCountryCode((String) owner.countrySpinner.getItemAtPosition(pos));
        owner.countryCodeInput.setText(owner.countryInfo[1]);
        owner.countryIso = BridelyBuzzApplication.dataStore.getCountryIso((String) owner.countrySpinner.getItemAtPosition(pos));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
