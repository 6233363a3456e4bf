/*
 * Keeps WhatsHotFragment's dial code in step with the country spinner. Each selection looks up the
 * code for the chosen country name in the data store and writes it to slot 1 of countryInfo and to
 * the code field.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class CountrySelectionListener implements AdapterView.OnItemSelectedListener
{
    final WhatsHotFragment fragment;
    final Spinner spinner;

    CountrySelectionListener(final WhatsHotFragment fragment, final Spinner spinner) {
        this.fragment = fragment;
        this.spinner = spinner;
    }
    
    public void onItemSelected(final AdapterView adapterView, final View view, final int n, final long n2) {
        // The spinner items must be country-name Strings, because the cast fails otherwise.
        this.fragment.countryInfo[1] = BridelyBuzzApplication.dataStore.getCountryCode((String)this.spinner.getItemAtPosition(n));
        this.fragment.countryCodeEdit.setText(this.fragment.countryInfo[1]);
    }
    
    /**
     * Clearing the selection leaves countryInfo and the code field unchanged.
     */
    public void onNothingSelected(final AdapterView adapterView) {
    }
}
