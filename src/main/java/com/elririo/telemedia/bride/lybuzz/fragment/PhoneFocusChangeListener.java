/*
 * When the partner-number field gains focus while holding fewer than six characters, its text is
 * replaced by a plus sign and the current country code, so code 44 gives +44.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PhoneFocusChangeListener implements View.OnFocusChangeListener{
	
	final WeddingListFragment2 fragment;
	PhoneFocusChangeListener(WeddingListFragment2 f){
		fragment=f;
	}
	@Override
	public void onFocusChange(View view, boolean isFocused) {
		
		if(view.equals(fragment.phoneField) &&  isFocused && fragment.phoneField.getText().toString().length()<6){
			fragment.phoneField.setText("+"+fragment.countryCodeField.getText());
		}
	}

}
