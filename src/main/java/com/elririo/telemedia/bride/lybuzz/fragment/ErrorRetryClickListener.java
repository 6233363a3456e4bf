/*
 * Positive button of the network-error dialog: retries by calling inviteSelected on the fragment
 * held by the InviteErrorListener3 that built the dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class ErrorRetryClickListener implements android.content.DialogInterface.OnClickListener {

    ErrorRetryClickListener(InviteErrorListener3 errorListener) {
        super();
        parent = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.fragment.inviteSelected();
    }

    final InviteErrorListener3 parent;
}
