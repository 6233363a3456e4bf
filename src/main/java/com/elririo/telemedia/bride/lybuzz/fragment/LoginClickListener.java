/*
 * Runs LoginFragment.attemptLogin when the login button is clicked; the throttle and input checks
 * happen there.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginFragment owner;


    LoginClickListener(LoginFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.attemptLogin();
    }
}
