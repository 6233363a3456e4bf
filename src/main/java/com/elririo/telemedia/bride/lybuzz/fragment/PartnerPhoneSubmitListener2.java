/*
 * Submits the partner's number and name. If the number is long enough it stores both on the
 * fragment, closes the tooltip, hides the button, shows a wait dialog and starts createWedding.
 * Otherwise it shows an OK dialog asking for the number.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class PartnerPhoneSubmitListener2 implements View.OnClickListener
{
    final WhatsHotFragment fragment;
    final EditText nameEdit;
    final Button button;

    PartnerPhoneSubmitListener2(final WhatsHotFragment fragment, final EditText nameEdit, final Button button) {
        this.fragment = fragment;
        this.nameEdit = nameEdit;
        this.button = button;
    }
    
    public void onClick(final View view) {
        // Needs more than six characters, so a bare "+91" from the focus prefill is rejected while
        // "+9112345" passes.
        if (this.fragment.phoneEdit.getText().toString().length() > 6) {
            this.fragment.phoneNumber = this.fragment.phoneEdit.getText().toString();
            this.fragment.spouseName = this.nameEdit.getText().toString();
            if (this.fragment.tooltipView != null) {
                this.fragment.tooltipView.remove();
                this.fragment.tooltipView = null;
            }
            this.button.setVisibility(View.GONE);
            // The wait dialog appears before createWedding starts, the reverse of the order in
            // ResetPartnerClickListener.
            this.fragment.progressDialog = DialogUtils.showWaitDialog(this.fragment.getActivity());
            this.fragment.createWedding();
        }
        else {
            this.fragment.okDialog = DialogUtils.showOkDialog(this.fragment.getActivity(), "Enter Your Partner's Mobile number", "Kindly enter your partner's mobile number to continue.", new DismissErrorClickListener(this));
        }
    }
}
