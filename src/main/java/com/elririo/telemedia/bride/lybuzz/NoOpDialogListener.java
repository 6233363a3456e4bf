/*
 * Dialog button listener tied to the main activity whose click handler takes no action, so
 * pressing its button triggers nothing of its own here.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final BridelyBuzz activity;

    NoOpDialogListener(BridelyBuzz activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
