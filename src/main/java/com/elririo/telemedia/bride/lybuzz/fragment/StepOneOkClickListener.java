/*
 * Handles the OK button of the first create-wedding dialog. It reads the partner number from
 * weddingDialog, then either starts the profile lookup or shows a message asking for the number.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class StepOneOkClickListener implements View.OnClickListener {
    StepOneOkClickListener(WeddingListFragment fragment, Button button) {
        owner = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        EditText phoneText = (EditText) owner.weddingDialog.findViewById(R.id.wedding_phone_no);
        // At least seven characters are needed. The "+44" prefill from PhoneFocusListener6 alone
        // is rejected, while "+4412345" passes.
        if (phoneText.getText().toString().length() > 6) {
            owner.partnerPhone = phoneText.getText().toString();
            owner.loadingDialog = DialogUtils.showWaitDialog(owner.getActivity());
            // The button is hidden once a valid number is sent, so the same lookup cannot be sent
            // twice while loadingDialog shows.
            button.setVisibility(View.INVISIBLE);
            owner.requestProfile(owner.partnerPhone);
        } else {
            owner.okDialog = DialogUtils.showOkDialog(owner.getActivity(),
                    "Enter Your Partner's Mobile number",
                    "Kindly enter your partner's mobile number to continue.",
                    new DismissDialogListener2(this));
        }
    }

    final WeddingListFragment owner;
    final Button button;
}
