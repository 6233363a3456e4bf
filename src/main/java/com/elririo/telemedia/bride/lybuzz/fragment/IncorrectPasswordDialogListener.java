/*
 * Positive-button handler shared by both result dialogs of a password change, for success and
 * failure alike. The click only closes the dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class IncorrectPasswordDialogListener implements DialogInterface.OnClickListener{
    /**
     * Holds the response listener that built the dialog; onClick never reads it.
     */
    final PasswordChangeResponseListener parentListener;
    IncorrectPasswordDialogListener(PasswordChangeResponseListener parentListener){
        this.parentListener=parentListener;
    }
    public void onClick(DialogInterface dialog,int which){
        //do nothing
    }

}
