/*
 * Handles a tap anywhere on a person's row and does the same as a name tap. Depending on the row's
 * group and the person's type, it opens an add-friend dialog, an SMS invite dialog, or the profile
 * screen. The dialog buttons get the row-specific Confirm and Cancel listeners, which read this
 * object's adapter and person fields when pressed.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.SearchResultsViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class RowClickListener implements View.OnClickListener {
    final PeopleListAdapter adapter;
    final PartyMember person;
    /**
     * Holds the group position the adapter passes in. Group 1 gives the add-friend dialog and
     * group 2 gives the invite dialog.
     */
    final int rowType;
    final PeopleRowHolder holder;

    RowClickListener(PeopleListAdapter adapter, PartyMember person, int rowType, PeopleRowHolder holder) {
        this.adapter = adapter;
        this.person = person;
        this.rowType = rowType;
        this.holder = holder;
    }

    @Override
    public void onClick(View arg0) {
        // Type 2 people and group-1 rows get a dialog instead of the profile. A type 2 person in a
        // group other than 1 or 2 matches neither inner branch, so the tap does nothing.
        if (this.person.type == 2 || this.rowType == 1) {
            if (this.rowType == 1) {
                new AlertDialog.Builder(this.adapter.activity).setTitle("Add Friend")
                        .setMessage("Add " + this.holder.nameView.getText().toString() + " as friend to view profile")
                        .setPositiveButton(android.R.string.yes, new ConfirmRowAddFriendListener(this))
                        .setNegativeButton(android.R.string.no, new CancelRowAddFriendListener(this))
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            } else if (this.rowType == 2) {
                new AlertDialog.Builder(this.adapter.activity).setTitle("Send Invite")
                        .setMessage(this.holder.nameView.getText().toString() + " is not on Bride,ly Buzz. Send Invite?")
                        .setPositiveButton(android.R.string.yes, new ConfirmRowInviteListener(this))
                        .setNegativeButton(android.R.string.no, new CancelRowInviteListener(this))
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        } else {
            // The profile screen receives type 0 plus the id, first name, last name and picture
            // URL as extras.
            Intent intent = new Intent(this.adapter.activity, SearchResultsViewActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("id", this.person.id);
            intent.putExtra("fName", this.person.firstName);
            intent.putExtra("lName", this.person.lastName);
            intent.putExtra("pic", this.person.picture);
            this.adapter.activity.startActivity(intent);
        }
    }
}
