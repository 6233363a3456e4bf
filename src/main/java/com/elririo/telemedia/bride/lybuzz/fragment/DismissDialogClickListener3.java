/*
 * OK button handler for a dialog opened from SaveTitleClickListener. It dismisses that fragment's
 * okDialog and prints any exception rather than throwing it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissDialogClickListener3 implements View.OnClickListener
{
    final SaveTitleClickListener listener;

    DismissDialogClickListener3(final SaveTitleClickListener listener) {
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
