/*
 * When the empty phone box gains focus, fills it with '+' and the current dialling code and puts
 * the cursor at the end; for example, code 44 gives "+44".
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PhoneFocusListener2 implements View.OnFocusChangeListener {
    final LoginFragment owner;

    PhoneFocusListener2(LoginFragment owner) {
        this.owner = owner;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && owner.phoneInput.getText().toString().equals("")) {
            owner.phoneInput.setText("+" + owner.countryInfo[1]);
            owner.phoneInput.setSelection(owner.phoneInput.getText().length());
        }
    }
}
