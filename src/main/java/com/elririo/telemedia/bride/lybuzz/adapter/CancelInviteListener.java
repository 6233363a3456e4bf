/*
 * Negative-button handler for the invite dialog opened from a name tap. Its body is empty, so the
 * dialog closes and no message app opens.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.DialogInterface;

class CancelInviteListener implements DialogInterface.OnClickListener {
    final NameClickListener parent;

    CancelInviteListener(NameClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
