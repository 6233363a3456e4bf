/*
 * Negative button of the no-connection dialog in removeInvite; onClick does nothing, so declining
 * leaves the invite in place.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.DialogInterface;

class InviteNegativeListener implements DialogInterface.OnClickListener {
    final InviteAdapter adapter;

    InviteNegativeListener(InviteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
