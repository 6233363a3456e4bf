/*
 * Proceeds without a partner number. It blanks phoneNumber (which WeddingUpdateRequest sends as
 * spouseNo), hides the button, closes the tooltip, starts createWedding and then shows a wait
 * dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;

import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class ResetPartnerClickListener implements View.OnClickListener
{
    final WhatsHotFragment fragment;
    final Button button;

    ResetPartnerClickListener(final WhatsHotFragment fragment, final Button button) {
        this.fragment = fragment;
        this.button = button;
    }
    
    public void onClick(final View view) {
        this.fragment.phoneNumber = "";
        this.button.setVisibility(View.GONE);
        if (this.fragment.tooltipView != null) {
            this.fragment.tooltipView.remove();
            this.fragment.tooltipView = null;
        }
        this.fragment.createWedding();
        // The returned dialog is kept in the fragment's progressDialog field.
        this.fragment.progressDialog = DialogUtils.showWaitDialog(this.fragment.getActivity());
    }
}
