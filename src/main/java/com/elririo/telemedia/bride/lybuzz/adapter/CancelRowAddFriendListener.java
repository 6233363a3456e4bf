/*
 * Negative-button handler for the add-friend dialog opened from a row tap. Its body is empty, so
 * no friend request is made and the dialog closes.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.DialogInterface;

class CancelRowAddFriendListener implements DialogInterface.OnClickListener {
    final RowClickListener parent;

    CancelRowAddFriendListener(RowClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
