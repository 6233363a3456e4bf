/*
 * Lets the Enter key in LoginFragment's phone box start a login attempt.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {
    final LoginFragment owner;


    EnterKeyListener(LoginFragment owner) {
        this.owner = owner;
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter is consumed on both key down and key up, so the field never receives it, but
        // attemptLogin runs only once, on ACTION_DOWN.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                owner.attemptLogin();
            }
            return true;
        }
        return false;
    }
}
