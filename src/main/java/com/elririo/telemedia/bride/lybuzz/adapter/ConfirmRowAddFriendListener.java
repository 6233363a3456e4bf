/*
 * Positive-button handler for the add-friend dialog opened from a row tap. It passes the tapped
 * person's id to whichever fragment owns the adapter.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.DialogInterface;

class ConfirmRowAddFriendListener implements DialogInterface.OnClickListener {
    final RowClickListener parent;

    ConfirmRowAddFriendListener(RowClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each adapter constructor sets only one of the two fragments, so a null friends fragment
        // means the contacts fragment owns the list.
        if (this.parent.adapter.friendsFragment != null) {
            this.parent.adapter.friendsFragment.addFriend(this.parent.person.id);
        } else {
            this.parent.adapter.contactsFragment.addFriend(this.parent.person.id);
        }
    }
}
