/*
 * Closes the fragment's current okDialog when its OK button is pressed, so okDialog must already
 * be set, as showCreateDialog does.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    CloseDialogListener(WeddingListFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.okDialog.dismiss();
    }

    final WeddingListFragment fragment;
}
