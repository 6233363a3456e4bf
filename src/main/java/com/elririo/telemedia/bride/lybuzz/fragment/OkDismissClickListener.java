/*
 * Dismisses whichever dialog the fragment holds in messageDialog at click time. showGuestDialog
 * attaches it to the "login first" OK button.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class OkDismissClickListener implements View.OnClickListener{
    final TeamMembersFragment fragment;
    OkDismissClickListener(TeamMembersFragment teamMembersFragment) {
        fragment = teamMembersFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.messageDialog.dismiss();
    }
}
