/*
 * Country spinner handler. On each selection it looks up the chosen country name in AppDatabase,
 * stores the code in slot 1 of the fragment's countryInfo and shows it in the country code field.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.elririo.telemedia.bride.lybuzz.util.AppDatabase;

class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {


    final FriendsListFragment fragment;

    final Spinner spinner;

    SpinnerItemSelectedListener(FriendsListFragment fragment, Spinner spinner) {
        this.fragment = fragment;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A new AppDatabase is opened for each selection, and the spinner items must be Strings
        // for the cast below. Android also calls this for the initial selection, so the code field
        // is filled before any user choice.
        AppDatabase appDatabase = new AppDatabase(fragment.getActivity());
        fragment.countryInfo[1] = appDatabase.getCountryCode((String) spinner.getItemAtPosition(i));
        fragment.countryCodeField.setText(fragment.countryInfo[1]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
