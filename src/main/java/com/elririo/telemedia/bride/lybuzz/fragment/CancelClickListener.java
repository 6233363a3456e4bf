/*
 * Handles the negative button of the connection-error alert. It takes no action of its own, so the
 * alert simply closes.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ErrorDialogListener owner;

    CancelClickListener(ErrorDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
