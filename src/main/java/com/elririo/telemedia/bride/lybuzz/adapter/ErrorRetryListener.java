/*
 * Retry button of the invite-removal error dialog; it calls removeInvite again, which reuses the
 * adapter's current selectedPosition.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.DialogInterface;

class ErrorRetryListener implements DialogInterface.OnClickListener {
    final InviteErrorListener owner;

    ErrorRetryListener(InviteErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.adapter.removeInvite();
    }
}
