/*
 * OK handler for the login alert; it closes whatever dialog the fragment holds in its dialog
 * field.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class LoginDismissListener2 implements View.OnClickListener {
    final AddButtonClickListener owner;

    LoginDismissListener2(AddButtonClickListener addButtonClickListener) {
        owner = addButtonClickListener;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.dialog.dismiss();
    }
}
