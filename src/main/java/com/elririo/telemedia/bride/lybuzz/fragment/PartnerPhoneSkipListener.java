/*
 * Handles skipping the partner-phone step. It clears partnerPhone to "", hides the button, closes
 * the main dialog and calls createWedding. It then shows a wait dialog kept in contactDialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;

import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class PartnerPhoneSkipListener implements View.OnClickListener {
	
	final WeddingPlannerFragment outer;
	final Button button;
	
	PartnerPhoneSkipListener(WeddingPlannerFragment outer, Button button){
		this.outer=outer;
		this.button=button;
	}
	

	@Override
	public void onClick(View v) {
		outer.partnerPhone = "";
		button.setVisibility(View.GONE);
		outer.mainDialog.dismiss();
		outer.createWedding();
		outer.contactDialog = DialogUtils.showWaitDialog(outer.getActivity());
	}

}
