/*
 * Country spinner listener. It looks up the code for the selected country name in the data store
 * and stores it in slot 1 of the fragment's countryInfo array. It also shows that code in the
 * country code field, which the phone focus listener later copies from.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class SpinnerItemSelectedListener2 implements AdapterView.OnItemSelectedListener {
    final TeamMembersFragment owner;
    final Spinner spinner;

    SpinnerItemSelectedListener2(TeamMembersFragment teammembersfragment, Spinner spinner1) {
        owner = teammembersfragment;
        spinner = spinner1;
    }

    @Override
    public void onItemSelected(AdapterView adapterview, View view, int position, long id) {
        owner.countryInfo[1] = BridelyBuzzApplication.dataStore.getCountryCode((String)spinner.getItemAtPosition(position));
        owner.countryCodeField.setText(owner.countryInfo[1]);
    }

    /**
     * Clearing the selection does nothing, so the last code stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView adapterview) {
    }
}
