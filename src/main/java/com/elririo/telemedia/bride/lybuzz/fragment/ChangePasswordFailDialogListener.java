/*
 * Positive-button handler for the dialog that save() shows when the second network check fails
 * just before sending a password change.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class ChangePasswordFailDialogListener implements DialogInterface.OnClickListener {
    final PasswordSettingsFragment fragment;
    ChangePasswordFailDialogListener(PasswordSettingsFragment fragment){
        this.fragment=fragment;
    }
    /**
     * An AlertDialog closes itself on this click, so nothing else is needed.
     */
    public void onClick(DialogInterface dialog, int which){
        //do nothing
    }
}
