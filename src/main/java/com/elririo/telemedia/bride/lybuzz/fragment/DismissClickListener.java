/*
 * Closes the prompt dialog that PhoneCheckClickListener shows for a short phone number. Any
 * exception from dismissing, such as a null messageDialog, is logged and swallowed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final PhoneCheckClickListener owner;

    DismissClickListener(PhoneCheckClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            owner.fragment.messageDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
