/*
 * Writes the LED checkbox state to the fragment's preferences under the "led" key each time the
 * user toggles it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.CompoundButton;

class LedCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PasswordSettingsFragment fragment;

    LedCheckListener(PasswordSettingsFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
        // setPreference commits at once, so the value is kept even if the screen closes right
        // after.
        fragment.setPreference("led",isChecked);
    }
}
