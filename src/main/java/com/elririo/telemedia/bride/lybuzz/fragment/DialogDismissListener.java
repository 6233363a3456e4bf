/*
 * Click handler for the OK button of the request-sent dialog; it closes the dialog stored on the
 * owning fragment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final RequestSentCallback callback;
    DialogDismissListener(RequestSentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Any exception from dismissing is printed rather than passed on to the click dispatcher.
        try {
            callback.owner.sendDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
