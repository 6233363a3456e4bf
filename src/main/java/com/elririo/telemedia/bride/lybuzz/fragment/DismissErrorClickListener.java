/*
 * Dismisses the missing-number dialog that PartnerPhoneSubmitListener2 shows, reaching okDialog
 * through that listener's fragment; exceptions are only printed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissErrorClickListener implements View.OnClickListener
{
    final PartnerPhoneSubmitListener2 listener;

    DismissErrorClickListener(final PartnerPhoneSubmitListener2 listener) {
        this.listener = listener;
    }
    
    public void onClick(final View view) {
        try {
            this.listener.fragment.okDialog.dismiss();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
