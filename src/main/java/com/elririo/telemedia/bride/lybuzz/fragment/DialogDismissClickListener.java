/*
 * Closes both the confirmation dialog and the partner dialog when the OK button is tapped.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final WeddingRequestSentListener host;

    DialogDismissClickListener(final WeddingRequestSentListener host) {
        this.host = host;
    }

    @Override
    public void onClick(final View view) {
        // shareDialog is dismissed first, so if galleryDialog is null the exception is caught with
        // the confirmation already closed.
        try {
            this.host.fragment.shareDialog.dismiss();
            this.host.fragment.galleryDialog.dismiss();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
