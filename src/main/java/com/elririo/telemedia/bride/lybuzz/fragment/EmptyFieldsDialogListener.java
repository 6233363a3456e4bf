/*
 * Positive-button handler for the "Enter Details" dialog that save() shows when a password field
 * is too short. The click only closes the dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class EmptyFieldsDialogListener implements DialogInterface.OnClickListener {
    final PasswordSettingsFragment fragment;
    EmptyFieldsDialogListener(PasswordSettingsFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onClick(DialogInterface dialog,int which){

    }
}
