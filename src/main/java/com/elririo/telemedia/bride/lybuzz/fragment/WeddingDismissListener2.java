/*
 * OK handler for the no-wedding alert; it closes whatever dialog the fragment holds in its dialog
 * field.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class WeddingDismissListener2 implements View.OnClickListener {
    final AddButtonClickListener owner;

    WeddingDismissListener2(AddButtonClickListener addButtonClickListener) {
        owner = addButtonClickListener;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.dialog.dismiss();
    }
}
