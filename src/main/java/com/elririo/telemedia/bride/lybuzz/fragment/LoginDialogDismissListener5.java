/*
 * Closes the login prompt that CreateWeddingClickListener stored in okDialog, reaching the
 * fragment through that parent listener.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class LoginDialogDismissListener5 implements View.OnClickListener {
    LoginDialogDismissListener5(CreateWeddingClickListener listener) {
        parent = listener;
    }

    @Override
    public void onClick(View view) {
        parent.fragment.okDialog.dismiss();
    }

    final CreateWeddingClickListener parent;
}
