/*
 * OK-button handler for the "Password too short" dialog in the verify flow; it dismisses the
 * fragment's progressDialog through both parent links.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class VerifyShortPasswordDismissListener implements View.OnClickListener {

    final VerifyPasswordClickListener parent;

    VerifyShortPasswordDismissListener(VerifyPasswordClickListener p) {
        parent = p;
    }

    @Override
    public void onClick(android.view.View v) {
        parent.parent.fragment.progressDialog.dismiss();
    }
}
