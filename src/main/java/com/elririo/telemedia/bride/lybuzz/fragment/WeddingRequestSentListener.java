/*
 * Shows a confirmation dialog once the wedding request POST succeeds, whatever the reply text
 * says; the dialog's OK button closes it together with the partner dialog.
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

class WeddingRequestSentListener implements Listener {
    final WeddingFragment fragment;

    WeddingRequestSentListener(final WeddingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Object o) {
        this.showWeddingRequestSent((String)o);
    }

    public void showWeddingRequestSent(final String s) {
        // Replaces the fragment's shareDialog reference, which DialogDismissClickListener later
        // dismisses; the previous shareDialog is not closed here.
        this.fragment.shareDialog = new Dialog(this.fragment.getActivity());
        this.fragment.shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        this.fragment.shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.fragment.shareDialog.setContentView(R.layout.ok_dialog2);
        final TextView textView = (TextView)this.fragment.shareDialog.findViewById(R.id.ok_msg_txt);
        textView.setText("A wedding request has been sent to your partner. You will be notified when they respond.");
        textView.setTypeface(BridelyBuzzApplication.fontSerif);
        final TextView textView2 = (TextView)this.fragment.shareDialog.findViewById(R.id.ok_title);
        textView2.setText("Wedding Request Sent to Your Partner");
        textView2.setTypeface(BridelyBuzzApplication.fontScript);
        ((Button)this.fragment.shareDialog.findViewById(R.id.ok_btn)).setOnClickListener(new DialogDismissClickListener(this));
        this.fragment.shareDialog.show();
    }
}
