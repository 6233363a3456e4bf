/*
 * Positive-button handler for the dialog that save() shows when the first network check fails. The
 * click only closes the dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class NoConnectionDialogListener implements DialogInterface.OnClickListener {
    final PasswordSettingsFragment fragment;
    NoConnectionDialogListener(PasswordSettingsFragment fragment){
        this.fragment=fragment;
    }
    public void onClick(DialogInterface dialog, int which){
        //do nothing
    }
}
