/*
 * Button handler for the login prompt; it reaches the friends fragment through its parent listener
 * and dismisses the fragment's current messageDialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class LoginDialogDismissListener implements View.OnClickListener {

    final LoginCheckClickListener parent;

    LoginDialogDismissListener(LoginCheckClickListener parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        parent.fragment.messageDialog.dismiss();
    }
}
