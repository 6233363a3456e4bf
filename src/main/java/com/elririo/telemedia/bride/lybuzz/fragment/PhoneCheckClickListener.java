/*
 * Handles the OK button of the add-friend dialog. It checks the typed phone number and stores it
 * on the fragment, then shows a wait dialog and queues a profile lookup. Input that is too short
 * gets a prompt dialog instead.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class PhoneCheckClickListener implements View.OnClickListener {
    final FriendsListFragment fragment;
    final Button okButton;

    PhoneCheckClickListener(FriendsListFragment fragment, Button okButton) {
        this.fragment = fragment;
        this.okButton = okButton;
    }

    @Override
    public void onClick(View view) {
        EditText txt = (EditText) fragment.addFriendDialog.findViewById(R.id.wedding_phone_no);
        // Requires more than six characters: "5551234" (7) passes, while "555123" (6) shows the
        // prompt. Only the length is checked, not whether the characters are digits.
        if (txt.getText().toString().length() > 6) {
            // Must be set before queuing, because ShowProfileRequest reads phoneNumber from the
            // fragment when the body is built.
            fragment.phoneNumber = txt.getText().toString();
            fragment.targetId = "300";

            fragment.loadingDialog = DialogUtils.showWaitDialog(fragment.getActivity());
            // Hiding the button stops a second press while the lookup is pending. Nothing in this
            // class makes it visible again.
            okButton.setVisibility(View.INVISIBLE);

            // Replies go to CommentsResponseListenerLookup and errors to InviteErrorListener, both
            // bound to the fragment.
            ShowProfileRequest hSR = new ShowProfileRequest(this, Request.Method.POST, "http://backend.example/showProfile.php", new CommentsResponseListenerLookup(fragment), new InviteErrorListener(fragment));
            BridelyBuzzApplication.getInstance().addToRequestQueue(hSR, "httpRequest");
        } else {
            fragment.messageDialog = DialogUtils.showOkDialog(fragment.getActivity(), "Enter the person's Mobile number",
                    "Kindly enter the person's  mobile number to continue.",
                    new DismissClickListener(this));
        }
    }
}
