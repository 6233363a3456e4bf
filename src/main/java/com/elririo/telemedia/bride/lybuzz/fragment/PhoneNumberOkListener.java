/*
 * Handles OK in the partner-number dialog. A number longer than six characters is stored on the
 * fragment, the dialog closes, the button hides and a wedding request goes out under a wait
 * dialog. Shorter input brings up a warning instead, so +441234 (seven characters) passes and
 * +44123 does not.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class PhoneNumberOkListener implements Button.OnClickListener{
	
	final WeddingListFragment2 fragment;
	final Button button;
	PhoneNumberOkListener(WeddingListFragment2 f,Button b){
		fragment=f;
		button=b;
	}
	@Override
	public void onClick(View v) {
		EditText phoneField=(EditText)fragment.weddingDialog.findViewById(R.id.wedding_phone_no);
		
		if(phoneField.getText().toString().length()>6){
			fragment.phoneNumber=phoneField.getText().toString();
			fragment.weddingDialog.dismiss();
			button.setVisibility(View.GONE);
			// The wait dialog is created before sending so that sendWeddingRequest can close it if
			// the number is rejected.
			fragment.progressDialog=DialogUtils.showWaitDialog(fragment.getActivity());
			fragment.sendWeddingRequest();
		}
		else{
			fragment.okDialog=DialogUtils.showOkDialog(fragment.getActivity(),"Enter Your Partner's Mobile number","Kindly enter your partner's mobile number to continue.",new PhoneErrorDismissListener2(this));
			
		}
	}

}
