/*
 * Negative button of the no-network dialog shown by inviteSelected; it does nothing, so the dialog
 * closes and no request is sent.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class InviteCancelClickListener implements android.content.DialogInterface.OnClickListener {

    InviteCancelClickListener(SelectPeopleFragment selectPeopleFragment) {
        super();
        fragment = selectPeopleFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing.
    }

    final SelectPeopleFragment fragment;
}
