/*
 * Handles Next in the add-guest dialog. A long enough number is stored on the fragment and sent as
 * a profile lookup; otherwise an OK dialog asks for the number. Success goes to TeamMemberCallback
 * and failure goes to ErrorCallback2.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class NextGuestClickListener implements  View.OnClickListener {
    final TeamMembersFragment fragment;
    final Button nextButton;

    NextGuestClickListener(TeamMembersFragment teamMembersFragment, Button button) {
        fragment = teamMembersFragment;
        nextButton = button;
    }

    @Override
    public void onClick(View v) {
        // The field belongs to fragment.addGuestDialog, so showGuestDialog must have built that
        // dialog first.
        EditText phoneDialogControl = (EditText) fragment.addGuestDialog.findViewById(R.id.wedding_phone_no);
        // Require more than six characters in the phone number
        if(phoneDialogControl.getText().toString().length() > 6){
            // For example, "1234567" (7 characters) passes and "123456" does not. The number is
            // stored before queueing because ShowProfileRequest2 reads guestPhone when it builds
            // the request body.
            fragment.guestPhone = phoneDialogControl.getText().toString();
            fragment.progressDialog = DialogUtils.showWaitDialog(fragment.getActivity());
            // Hide the button while the request runs
            nextButton.setVisibility(View.INVISIBLE);
            ShowProfileRequest2 jr = new ShowProfileRequest2(this, Request.Method.POST, "http://server.example/showProfile.php",new TeamMemberCallback(fragment), new ErrorCallback2(fragment));
            BridelyBuzzApplication.getInstance().addToRequestQueue(jr, "httpRequest");
        } else{
            // The dialog is kept in messageDialog so that DismissClickListener6 can close it.
            fragment.messageDialog = DialogUtils.showOkDialog(fragment.getActivity(),
                    "Enter Your Guest's Mobile number", "Kindly enter your guest's mobile number to continue.", new DismissClickListener6(this));
        }
    }
}
