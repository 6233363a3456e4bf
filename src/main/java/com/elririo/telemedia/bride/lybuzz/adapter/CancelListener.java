/*
 * Negative-button handler for the dialog WeddingClickListener shows; its onClick does nothing, so
 * choosing no simply lets the dialog close.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final WeddingClickListener owner;

    CancelListener(WeddingClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
