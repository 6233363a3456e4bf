/*
 * Volley success listener that builds and shows a custom dialog from the ok_dialog2 layout,
 * telling the user an invitation was sent. The dialog is stored on the owning fragment so that
 * DialogDismissListener, wired to its OK button, can close it later.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

class RequestSentCallback implements com.android.volley.Response.Listener {
    final FriendsListFragment2 owner;
    RequestSentCallback(FriendsListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        showRequestSentDialog((String) response);
    }

    public void showRequestSentDialog(String requestResult) {
        // Each response replaces the fragment's sendDialog with a new instance, and the response
        // text itself is never shown.
        owner.sendDialog = new Dialog(owner.getActivity());
        // A transparent window background leaves only the layout's own drawing visible.
        owner.sendDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must run before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        owner.sendDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        owner.sendDialog.setContentView(R.layout.ok_dialog2);

        // findViewById searches the dialog's content, so these ids must exist in ok_dialog2 or the
        // calls below fail on null.
        TextView requestText = (TextView) owner.sendDialog.findViewById(R.id.ok_msg_txt);
        requestText.setText("An invitation has been sent. You will be notified when they respond.");
        requestText.setTypeface(BridelyBuzzApplication.fontSerif);

        TextView headerText = (TextView) owner.sendDialog.findViewById(R.id.ok_title);
        headerText.setText("Wedding Request Sent");
        headerText.setTypeface(BridelyBuzzApplication.fontScript);

        Button okButton = (Button) owner.sendDialog.findViewById(R.id.ok_btn);
        okButton.setOnClickListener(new DialogDismissListener(this));
        owner.sendDialog.show();
    }
}
