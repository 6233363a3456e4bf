/*
 * Prefills the partner phone field with "+" and the country code when the field gains focus.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PhoneFocusListener7 implements View.OnFocusChangeListener
{
    final WhatsHotFragment fragment;

    PhoneFocusListener7(final WhatsHotFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onFocusChange(final View view, final boolean b) {
        // Prefill the country code while the number field is still nearly empty
        if (view.equals(this.fragment.phoneEdit) && b && this.fragment.phoneEdit.getText().toString().length() < 6) {
            this.fragment.phoneEdit.setText("+" + this.fragment.countryCodeEdit.getText());
        }
    }
}
