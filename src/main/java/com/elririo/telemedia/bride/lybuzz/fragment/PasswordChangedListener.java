/*
 * Volley success listener that ignores the reply text and shows a "Password Changed Successfully"
 * message. The message is stored in the fragment's progressDialog so
 * PasswordChangedDismissListener can close it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.R;

class PasswordChangedListener implements Listener {

    final LoginFragment fragment;

    PasswordChangedListener(LoginFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(Object o) {
        showSuccessDialog((String) o);
    }

    public void showSuccessDialog(String reponse) {
        // This replaces any dialog previously held in progressDialog; only the newest one stays
        // reachable through the field.
        fragment.progressDialog = new Dialog(fragment.getActivity());
        fragment.progressDialog.getWindow()
                .setBackgroundDrawable(
                        new ColorDrawable(
                                android.graphics.Color.TRANSPARENT));
        // requestWindowFeature must be called before setContentView, which Android enforces by
        // throwing an exception.
        fragment.progressDialog
                .requestWindowFeature(Window.FEATURE_NO_TITLE);
        fragment.progressDialog.setContentView(R.layout.ok_dialog);



        final TextView errorText = (TextView) fragment.progressDialog
                .findViewById(R.id.ok_msg_txt);
        String responseStr = "Password Changed Successfully";

        errorText.setText(responseStr);
        Button btnOk = (Button) fragment.progressDialog
                .findViewById(R.id.ok_btn);
        // The dismiss listener receives this object and reads fragment.progressDialog at click
        // time, not now.
        btnOk.setOnClickListener(new PasswordChangedDismissListener(this));

        fragment.progressDialog.show();
    }

}
