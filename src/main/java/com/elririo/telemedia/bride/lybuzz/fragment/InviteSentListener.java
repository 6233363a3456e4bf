/*
 * Volley success handler for invite requests. It replaces the friends fragment's messageDialog
 * with a new confirmation dialog that has a transparent window background and no title. It fills
 * the ok_dialog2 layout with fixed title and message text in the app's script and serif fonts. Its
 * button goes to InviteDismissListener, which closes this dialog along with the fragment's alert
 * and add-friend dialogs.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

class InviteSentListener implements Listener {

    final FriendsListFragment fragment;

    InviteSentListener(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        showInvitationSent((String) o);
    }

    public void showInvitationSent(String s) {
        // The new dialog overwrites messageDialog, so any earlier dialog held there can no longer
        // be reached through the fragment.
        fragment.messageDialog = new Dialog(fragment.getActivity());
        fragment.messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView, or Android throws.
        fragment.messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fragment.messageDialog.setContentView(R.layout.ok_dialog2);
        TextView textView = (TextView) fragment.messageDialog.findViewById(R.id.ok_msg_txt);
        textView.setText("An invitation has been sent. You will be notified when they respond.");
        textView.setTypeface(BridelyBuzzApplication.fontSerif);
        TextView textView1 = (TextView) fragment.messageDialog.findViewById(R.id.ok_title);
        textView1.setText("Wedding Request Sent");
        textView1.setTypeface(BridelyBuzzApplication.fontScript);
        Button button = (Button) fragment.messageDialog.findViewById(R.id.ok_btn);
        button.setOnClickListener(new InviteDismissListener(this));
        fragment.messageDialog.show();
    }
}
