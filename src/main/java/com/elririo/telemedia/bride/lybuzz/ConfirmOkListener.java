/*
 * Handles the negative button of the exit confirmation; its empty onClick leaves the activity
 * running.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.DialogInterface;

/**
 * "No" of the exit dialog; the dialog dismisses itself after the click, so nothing else is done.
 */
class ConfirmOkListener implements DialogInterface.OnClickListener {
    final BridelyBuzz activity;

    ConfirmOkListener(BridelyBuzz activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
