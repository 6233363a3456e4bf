/*
 * Stores the vibration checkbox state under the "vibrate" key on each toggle, in the same
 * preferences file as the other three boxes.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.CompoundButton;

class VibrateCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PasswordSettingsFragment fragment;

    VibrateCheckListener(PasswordSettingsFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
        fragment.setPreference("vibrate",isChecked);
    }
}
