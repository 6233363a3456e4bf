/*
 * Closes the held BridelyBuzz activity when the exit confirmation's positive button is chosen; the
 * dialog's own arguments are ignored.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.DialogInterface;

/**
 * "Yes" of the exit dialog: closes the activity.
 */
class FinishOnClickListener implements DialogInterface.OnClickListener {
    final BridelyBuzz activity;

    FinishOnClickListener(BridelyBuzz activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
