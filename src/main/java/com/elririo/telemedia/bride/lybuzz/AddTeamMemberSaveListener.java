/*
 * Forwards a tap on the save button to AddTeamMember.save, which checks the form before anything
 * is sent.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

/**
 * Save button of the add-team-member form.
 */
class AddTeamMemberSaveListener implements View.OnClickListener {
    final AddTeamMember activity;

    AddTeamMemberSaveListener(AddTeamMember activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.save();
    }
}
