/*
 * OK-button handler for the invalid number and password dialog; it reaches the fragment through
 * the submitting listener's owner and dismisses progressDialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class InvalidLoginDismissListener implements View.OnClickListener {

    final PasswordSubmitClickListener parent;

    InvalidLoginDismissListener(PasswordSubmitClickListener p) {
        parent = p;
    }

    @Override
    public void onClick(android.view.View v) {
        parent.owner.fragment.progressDialog.dismiss();
    }
}
