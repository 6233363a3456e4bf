/*
 * OK-button handler for the invitation-sent dialog; it closes the fragment's message, alert and
 * add-friend dialogs in that order.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class InviteDismissListener implements View.OnClickListener {

    final InviteSentListener parent;

    InviteDismissListener(InviteSentListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // A failure, such as one of the dialogs never having been created, is printed and skips
        // the dismissals after it.
        try {
            parent.fragment.messageDialog.dismiss();
            parent.fragment.alertDialog.dismiss();
            parent.fragment.addFriendDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
