/*
 * Click handler for the confirmation dialog's resend link; it calls LoginFragment.resendCode,
 * which texts a new code.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ResendCodeListener implements View.OnClickListener {
    final LoginFragment owner;

    ResendCodeListener(LoginFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.resendCode();
    }
}
