/*
 * When the phone field gains focus while holding fewer than six characters, its text is replaced
 * by a plus sign and the current country code.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PhoneFocusListener implements View.OnFocusChangeListener {

    final FriendsListFragment fragment;

    PhoneFocusListener(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (view.equals(fragment.phoneField)) {
            if (b) {
                // Example: with code 44 and text "+4", focus sets "+44", while a longer entry such
                // as "+4412345" is kept.
                if (fragment.phoneField.getText().toString().length() < 6) {
                    fragment.phoneField.setText("+" + fragment.countryCodeField.getText());
                }
            }
        }
    }
}
