/*
 * Checks the typed confirmation code against fragment.confirmationCode. On a match it closes the
 * dialog, shows a wait dialog, and then either resets the password or registers, depending on
 * localOnly. On a mismatch it only shows a toast.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Toast;

import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class CodeVerifyClickListener implements View.OnClickListener {

    final LoginFragment fragment;

    CodeVerifyClickListener(LoginFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        // The comparison is exact, so "1234 " does not equal "1234", and a null confirmationCode
        // never matches.
        if (fragment.confirmationCodeInput.getText().toString().equals(fragment.confirmationCode)) {
            fragment.confirmationDialog.dismiss();
            fragment.loginInProgress = true;
            fragment.loadingDialog = DialogUtils.showWaitDialog(fragment.getActivity());
            // LoginResponseListener sets localOnly to true when the hash derived from the device
            // fails to match the server's values.
            if (fragment.localOnly) {
                fragment.resetPassword();
            } else {
                fragment.register(fragment.loginPassword, fragment.phoneNumber);
            }
        } else {
            Toast.makeText(fragment.application, "Code does not match", Toast.LENGTH_SHORT).show();
        }
    }
}
