/*
 * Dialog button listener with an empty onClick, so a press runs no fragment code; it only keeps
 * the team fragment it was made for.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class FirstDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final TeamMembersFragment owner;

    FirstDialogClickListener(TeamMembersFragment teammembersfragment) {
        owner = teammembersfragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int which) {
    }
}
