/*
 * Click handler that closes the team fragment's add-guest dialog and then calls its pickContact;
 * the dialog must exist when this runs.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissAndRefreshClickListener implements View.OnClickListener {
    final TeamMembersFragment owner;

    DismissAndRefreshClickListener(TeamMembersFragment teammembersfragment) {
        owner = teammembersfragment;
    }

    @Override
    public void onClick(View view) {
        owner.addGuestDialog.dismiss();
        owner.pickContact();
    }
}
