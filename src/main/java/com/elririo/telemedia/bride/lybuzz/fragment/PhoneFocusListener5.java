/*
 * Focus listener that acts only when the phone field itself gains focus and holds fewer than six
 * characters: it replaces the text with a plus sign and the country code field's text.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PhoneFocusListener5 implements View.OnFocusChangeListener {
    final TeamMembersFragment owner;

    PhoneFocusListener5(TeamMembersFragment teammembersfragment) {
        owner = teammembersfragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(view.equals(owner.phoneField) && hasFocus)
        {
            String phone = owner.phoneField.getText().toString();
            // For example, with "44" in the code field, "12" becomes "+44", while a
            // seven-character number is left unchanged.
            if(phone.length() < 6)
                owner.phoneField.setText("+" + owner.countryCodeField.getText());
        }
    }
}
