/*
 * When the phone field gains focus with fewer than six characters, replaces its text with "+" and
 * the country code. For example, code 44 turns empty text into "+44", while "+4412345" is kept.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PhoneFocusListener6 implements View.OnFocusChangeListener {
    PhoneFocusListener6(WeddingListFragment wlFragment) {
        fragment = wlFragment;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (view.equals(fragment.phoneField) && b && fragment.phoneField.getText().toString().length() < 6)
            fragment.phoneField.setText("+"+fragment.countryCodeField.getText());
    }

    final WeddingListFragment fragment;
}
