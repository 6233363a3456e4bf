/*
 * Checks the password typed into the fragment that the parent listener holds when the view is
 * clicked. Passwords under six characters open a transparent, untitled dialog that reports the
 * error, and its OK button gets a dismiss listener. Longer passwords are posted as a verification
 * request on the application's shared request queue, with a response listener and an error
 * listener that both act on the fragment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

class VerifyPasswordClickListener implements View.OnClickListener {

    final VerifyLoginResponseListener parent;

    VerifyPasswordClickListener(VerifyLoginResponseListener p) {
        parent = p;
    }

    @Override
    public void onClick(android.view.View v) {
        // Length counts characters, so a five-character password such as "abc12" is rejected and
        // "abc123" passes.
        if (parent.fragment.passwordInput.getText().toString().length() < 6) {

            // The error dialog goes into the fragment's progressDialog field, replacing any dialog
            // that field held.
            parent.fragment.progressDialog = new Dialog(parent.fragment.getActivity());
            parent.fragment.progressDialog.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(
                                    android.graphics.Color.TRANSPARENT));
            parent.fragment.progressDialog
                    .requestWindowFeature(Window.FEATURE_NO_TITLE);
            parent.fragment.progressDialog.setContentView(R.layout.ok_dialog);


            final TextView errorText = (TextView) parent.fragment.progressDialog
                    .findViewById(R.id.ok_msg_txt);
            String responseStr = "Password too short";
            errorText.setText(responseStr);
            Button btnOk = (Button) parent.fragment.progressDialog
                    .findViewById(R.id.ok_btn);
            btnOk.setOnClickListener(new VerifyShortPasswordDismissListener(this));

            parent.fragment.progressDialog.show();
        } else {
            try {
                // If building or queueing the request throws, the exception is printed and the
                // dismiss below is skipped, so the spare dialog stays open.
                VerifyCodeRequest request_data = new VerifyCodeRequest(this, Request.Method.POST, "https://api.example/verify.php", new VerifyCodeResponseListener(parent.fragment), new PrintErrorListener2(parent.fragment));
                BridelyBuzzApplication.getInstance().addToRequestQueue(request_data, "httpRequest");

                parent.fragment.spareDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
