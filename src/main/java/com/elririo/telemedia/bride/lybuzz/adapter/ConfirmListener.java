/*
 * Positive-button handler for the dialog WeddingClickListener shows: it hides the hotFragment's
 * sliding panel, then shows the wedding title tooltip, the same two steps taken when no wedding
 * exists yet.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.DialogInterface;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;

class ConfirmListener implements DialogInterface.OnClickListener {
    final WeddingClickListener owner;

    ConfirmListener(WeddingClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        ((BridelyBuzz) owner.adapter.activity).hotFragment.slidingPanel.hidePanel();
        ((BridelyBuzz) owner.adapter.activity).hotFragment.showWeddingTitleTooltip();
    }
}
