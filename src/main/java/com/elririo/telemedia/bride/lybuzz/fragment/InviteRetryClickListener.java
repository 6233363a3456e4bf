/*
 * Positive button of the no-network dialog: calls inviteSelected again, which rechecks the network
 * and either sends the request or shows this dialog anew.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class InviteRetryClickListener implements android.content.DialogInterface.OnClickListener {

    InviteRetryClickListener(SelectPeopleFragment selectPeopleFragment) {
        super();
        fragment = selectPeopleFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.inviteSelected();
    }

    final SelectPeopleFragment fragment;
}
