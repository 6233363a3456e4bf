/*
 * Handles submitting the partner's phone number during wedding setup. A long enough number is
 * saved to partnerPhone, the dialog closes, and createWedding runs behind a wait dialog. A shorter
 * entry opens an error dialog, which PartnerPhoneErrorDismissListener closes.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class PartnerPhoneSubmitListener implements View.OnClickListener {
	final WeddingPlannerFragment outer;
	final Button button;
	
	PartnerPhoneSubmitListener(WeddingPlannerFragment outer, Button button){
		this.outer=outer;
		this.button=button;
	}
	
	@Override
	public void onClick(View v) {
		EditText weddingPhone = (EditText) outer.mainDialog
				.findViewById(R.id.wedding_phone_no);
		// Only the length is checked. Seven characters such as "+123456" pass and six fail, and
		// the characters themselves are not validated.
		if (weddingPhone.getText().toString().length() > 6) {
			outer.partnerPhone = weddingPhone.getText().toString();
			outer.mainDialog.dismiss();
			button.setVisibility(View.GONE);
			// The wait dialog opens before createWedding is called and is kept in the fragment's
			// contactDialog.
			outer.contactDialog = DialogUtils.showWaitDialog(outer.getActivity());
			outer.createWedding();
		} else {
			outer.okDialog = DialogUtils.showOkDialog(outer.getActivity(),
					"Enter Your Partner's Mobile number",
					"Kindly enter your partner's mobile number to continue.",
					new PartnerPhoneErrorDismissListener(this));
		}
	}

}
