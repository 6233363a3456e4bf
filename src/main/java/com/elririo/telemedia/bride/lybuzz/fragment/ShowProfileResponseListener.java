/*
 * Parses the tagged text reply by hand and takes one of three paths: a malformed reply, an unknown
 * number, or a found user id. A found id becomes toID of a PartnerWeddingRequest, queued with
 * WeddingRequestSentListener2 and StackTraceErrorListener. OwnerFragment's waitDialog and dialog
 * fields are shared with those listeners and with DismissClickListener5, which reach them through
 * fragment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

/**
 * Handles the showProfile reply for the partner number typed in OwnerFragment. A registered
 * partner is sent a wedding request at once (the wait dialog stays open until that reply); an
 * unregistered number closes the wait dialog and says so.
 */
class ShowProfileResponseListener implements Listener {
    final OwnerFragment fragment;

    ShowProfileResponseListener(final OwnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Object o) {
        // Volley's StringRequest delivers a String; this cast fails for any other response type.
        this.handleProfile((String) o);
    }

    public void handleProfile(final String s) {
        // a user_id of -1 means the number has no account yet
        final int start = s.indexOf("<user_id>");
        final int end = s.indexOf("</user_id>");
        // A missing tag makes an index -1, and end < start also rejects a closing tag placed
        // before the opening one. Such a reply only closes the wait dialog and shows no message.
        if (start < 0 || end < start) {
            // Dismiss failures, such as a null or already closed dialog, are printed and ignored.
            try {
                this.fragment.waitDialog.dismiss();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }
        // For example, "<user_id>57</user_id>" gives start 0 and end 11, so userId is "57".
        final String userId = s.substring(start + "<user_id>".length(), end);
        if (userId.equals("-1")) {
            try {
                this.fragment.waitDialog.dismiss();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // The new dialog replaces whatever fragment.dialog held before, and
            // DismissClickListener5 closes it through the fragment.
            this.fragment.dialog = new Dialog(this.fragment.getActivity());
            this.fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.fragment.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.fragment.dialog.setContentView(R.layout.ok_dialog2);
            final TextView textView = (TextView) this.fragment.dialog.findViewById(R.id.ok_msg_txt);
            textView.setText("The number entered is not registered with Bride.ly Buzz.");
            textView.setTypeface(BridelyBuzzApplication.fontSerif);
            final TextView textView2 = (TextView) this.fragment.dialog.findViewById(R.id.ok_title);
            textView2.setText("Your Partner's Number is not Registered");
            textView2.setTypeface(BridelyBuzzApplication.fontScript);
            ((Button) this.fragment.dialog.findViewById(R.id.ok_btn)).setOnClickListener(new DismissClickListener5(this.fragment));
            this.fragment.dialog.show();
        }
        else {
            // The wait dialog is deliberately left open here. The request goes through the
            // application's shared queue with the tag "httpRequest", and the found userId travels
            // as toID.
            BridelyBuzzApplication.getInstance().addToRequestQueue(new PartnerWeddingRequest(this, Request.Method.POST, "http://api.weddings.example/wedding_request.php", userId, new WeddingRequestSentListener2(this.fragment), new StackTraceErrorListener(this.fragment)), "httpRequest");
        }
    }
}
