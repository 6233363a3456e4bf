/*
 * OK-button handler for the password-changed message; it dismisses the fragment's progressDialog
 * through the PasswordChangedListener that created it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PasswordChangedDismissListener implements View.OnClickListener {

    final PasswordChangedListener parent;

    PasswordChangedDismissListener(PasswordChangedListener p) {
        parent = p;
    }

    @Override
    public void onClick(android.view.View v) {
        parent.fragment.progressDialog.dismiss();
    }
}
