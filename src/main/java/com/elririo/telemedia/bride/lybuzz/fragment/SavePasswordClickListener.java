/*
 * Forwards the save button's click to the fragment's save, which checks the input and may send a
 * password change.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class SavePasswordClickListener implements View.OnClickListener {
    final PasswordSettingsFragment fragment;

    SavePasswordClickListener(PasswordSettingsFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onClick(View v){
        fragment.save();
    }
}
