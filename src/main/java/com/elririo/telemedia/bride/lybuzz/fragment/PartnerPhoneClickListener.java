/*
 * Checks the partner phone number typed into the create-wedding dialog: a long enough number
 * starts a profile load behind a wait dialog, and anything shorter shows an OK dialog that
 * DismissClickListener4 closes.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class PartnerPhoneClickListener implements View.OnClickListener {
    final OwnerFragment fragment;
    final Button saveButton;

    PartnerPhoneClickListener(final OwnerFragment fragment, final Button sb) {
        this.fragment = fragment;
        saveButton = sb;
    }

    @Override
    public void onClick(final View v) {
        final EditText editText = (EditText) fragment.createWeddingDialog.findViewById(R.id.wedding_phone_no);
        // More than six characters passes, so "5551234" (7) loads and "123456" (6) shows the
        // prompt; only the length is checked, not whether it is digits.
        if (editText.getText().toString().length() > 6) {
            fragment.selectedNumber = editText.getText().toString();
            fragment.waitDialog = DialogUtils.showWaitDialog(fragment.getActivity());
            // Hiding the save button keeps it from being pressed again while the load runs.
            saveButton.setVisibility(View.INVISIBLE);

            fragment.loadProfile(fragment.selectedNumber);
        } else
            fragment.resultDialog = DialogUtils
                    .showOkDialog(
                            fragment.getActivity(),
                            "Enter Your Partner's Mobile number",
                            "Kindly enter your partner's mobile number to continue.",
                            new DismissClickListener4(this));
    }
}
