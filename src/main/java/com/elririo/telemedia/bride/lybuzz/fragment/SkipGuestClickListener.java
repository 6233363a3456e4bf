/*
 * Skip button of the add-guest dialog. It closes the dialog and opens AddTeamMember with the
 * wedding, the typed number and the chosen role, with no length check on the number.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.AddTeamMember;

class SkipGuestClickListener implements  View.OnClickListener {
    final TeamMembersFragment fragment;

    SkipGuestClickListener(TeamMembersFragment teamMembersFragment) {
        fragment = teamMembersFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.addGuestDialog.dismiss();
        Intent intent = new Intent(fragment.getActivity(),AddTeamMember.class);
        intent.putExtra("weddingID",fragment.weddingId);
        intent.putExtra("number", fragment.phoneField.getText().toString());
        intent.putExtra("role", fragment.role);
        // Request code 1 sends the result to onActivityResult, which rebuilds the team from it.
        fragment.startActivityForResult(intent, 1);
    }
}
