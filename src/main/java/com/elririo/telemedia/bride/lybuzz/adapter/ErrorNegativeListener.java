/*
 * Negative button of the invite-removal error dialog; onClick does nothing, so pressing it leaves
 * the invite in place.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.DialogInterface;

class ErrorNegativeListener implements DialogInterface.OnClickListener {
    final InviteErrorListener owner;

    ErrorNegativeListener(InviteErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
