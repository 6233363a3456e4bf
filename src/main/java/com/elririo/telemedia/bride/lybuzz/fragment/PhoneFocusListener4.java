/*
 * Prefills the owner's phone field with a plus sign and the country code when the field gains
 * focus while nearly empty.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PhoneFocusListener4 implements View.OnFocusChangeListener {
   final OwnerFragment parent;

  PhoneFocusListener4(OwnerFragment parent) {
    this.parent = parent;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (v.equals(parent.phoneInput)) {
      // Under six characters counts as not yet entered. With country code 254, an empty field or
      // one holding "+25" becomes "+254", and the partial text is overwritten.
      if ((hasFocus) && (parent.phoneInput.getText().toString().length() < 6)) {
        parent.phoneInput.setText("+" + parent.countryCodeInput.getText());
      }
    }
  }
}
