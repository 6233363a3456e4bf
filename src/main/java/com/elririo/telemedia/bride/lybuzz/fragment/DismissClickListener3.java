/*
 * Click handler for the OK button of LoginFragment's 'No internet connection' dialog; it closes
 * that dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissClickListener3  implements View.OnClickListener {
    final LoginFragment owner;


    DismissClickListener3(LoginFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.progressDialog.dismiss();
    }
}
