/*
 * Closes the "already added" message dialog that AddTeamMemberResponseListener stored on the
 * AddTeamMember activity; the screen itself stays open.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class DialogOkClickListener implements View.OnClickListener {
    final AddTeamMemberResponseListener owner;

    DialogOkClickListener(AddTeamMemberResponseListener listener){
        this.owner = listener;
    }
    @Override
    public void onClick(View v) {
        owner.member.messageDialog.dismiss();
    }
}
