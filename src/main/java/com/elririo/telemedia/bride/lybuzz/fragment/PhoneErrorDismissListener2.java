/*
 * Closes the short-number warning that PhoneNumberOkListener shows, reaching the dialog through
 * that listener's fragment; a failure is only logged.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PhoneErrorDismissListener2 implements View.OnClickListener{
	
	final PhoneNumberOkListener parent;
	PhoneErrorDismissListener2(PhoneNumberOkListener p){
		parent=p;
	}
	@Override
	public void onClick(View v) {
		try{
			parent.fragment.okDialog.dismiss();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
	}

}
