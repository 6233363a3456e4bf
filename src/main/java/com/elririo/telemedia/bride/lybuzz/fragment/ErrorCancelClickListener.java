/*
 * Negative button of the network-error dialog: it keeps the InviteErrorListener3 reference but
 * does nothing, so the dialog simply closes.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class ErrorCancelClickListener implements android.content.DialogInterface.OnClickListener {

    ErrorCancelClickListener(InviteErrorListener3 errorListener) {
        super();
        parent = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing.
    }

    final InviteErrorListener3 parent;
}
