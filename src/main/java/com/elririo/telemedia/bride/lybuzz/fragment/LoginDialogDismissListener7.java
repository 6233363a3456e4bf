/*
 * Closes the fragment's login prompt when its button is clicked; postComment attaches this
 * listener when no user is logged in.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class LoginDialogDismissListener7 implements View.OnClickListener {

    final WeddingVibeFragment fragment;

    LoginDialogDismissListener7(WeddingVibeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loginDialog.dismiss();
    }
}
