/*
 * OK-button handler for the login error dialog; it dismisses the dialog currently held in the
 * fragment's progressDialog through the reply listener.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class LoginErrorDismissListener implements View.OnClickListener {

    final LoginResponseListener parent;

    LoginErrorDismissListener(LoginResponseListener p) {
        parent = p;
    }

    @Override
    public void onClick(android.view.View v) {
        parent.fragment.progressDialog.dismiss();
    }
}
