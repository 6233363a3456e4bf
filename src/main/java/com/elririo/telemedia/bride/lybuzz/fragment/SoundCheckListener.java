/*
 * Saves the sound checkbox state under the "sound" key on each toggle. The fragment reloads it
 * with a default of true.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.CompoundButton;

class SoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PasswordSettingsFragment fragment;

    SoundCheckListener(PasswordSettingsFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
        fragment.setPreference("sound",isChecked);
    }
}
