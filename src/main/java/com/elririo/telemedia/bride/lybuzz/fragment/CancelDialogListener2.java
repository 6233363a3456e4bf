/*
 * Handles the negative button of the add-friend dialog by doing nothing, because an AlertDialog
 * closes itself after any button click.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
    CancelDialogListener2(ChildClickListener4 clickListener4) {
        parent = clickListener4;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }

    final ChildClickListener4 parent;
}
