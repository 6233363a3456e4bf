/*
 * Positive button of the no-connection dialog; it calls removeInvite again, which checks the
 * connection again and may show the dialog again.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.DialogInterface;

class InviteRetryListener implements DialogInterface.OnClickListener {
    final InviteAdapter adapter;

    InviteRetryListener(InviteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.removeInvite();
    }
}
