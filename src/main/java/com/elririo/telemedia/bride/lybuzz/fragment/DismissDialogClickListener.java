/*
 * Click handler that dismisses whatever dialog the login fragment's progressDialog field holds at
 * the moment of the click.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final LoginFragment fragment;

    DismissDialogClickListener(LoginFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(android.view.View v) {
        fragment.progressDialog.dismiss();
    }
}
