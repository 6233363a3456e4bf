/*
 * OK-button handler for the "Password too short" dialog; it dismisses the fragment's
 * progressDialog through the submitting listener's owner.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ShortPasswordDismissListener implements View.OnClickListener {

    final PasswordSubmitClickListener parent;

    ShortPasswordDismissListener(PasswordSubmitClickListener p) {
        parent = p;
    }

    @Override
    public void onClick(android.view.View v) {
        parent.owner.fragment.progressDialog.dismiss();
    }
}
