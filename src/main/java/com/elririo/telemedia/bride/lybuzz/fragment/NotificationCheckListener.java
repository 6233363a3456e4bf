/*
 * Saves the notification checkbox state under the "notification" key whenever it changes. A key
 * that was never saved reads back as true.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.CompoundButton;

class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PasswordSettingsFragment fragment;

    NotificationCheckListener(PasswordSettingsFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
        // Writes to the same preferences file as the other three checkbox listeners.
        fragment.setPreference("notification",isChecked);
    }
}
