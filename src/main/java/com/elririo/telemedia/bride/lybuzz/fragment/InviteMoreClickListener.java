/*
 * Opens SelectPeopleActivity for the owner's event, passing the wedding id, the event id and the
 * current invitees.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.SelectPeopleActivity;

class InviteMoreClickListener implements View.OnClickListener {
    final InviteListFragment owner;


    InviteMoreClickListener(InviteListFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), SelectPeopleActivity.class);
        intent.putExtra("weddingID", owner.weddingId);
        intent.putExtra("eventID", owner.eventId);
        intent.putParcelableArrayListExtra("list", owner.invitees);
        // Started through the fragment, so the result for request code 1016 comes back to the
        // fragment's onActivityResult.
        owner.startActivityForResult(intent, 1016);
    }
}
