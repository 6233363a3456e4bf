/*
 * OK button handler for the invitation-sent notice. It closes that notice, the spare dialog and
 * the wedding dialog; a failure is printed and skips the dismissals after it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class RequestSentOkListener implements View.OnClickListener{

	final WeddingRequestSentCallback parent;

	RequestSentOkListener(WeddingRequestSentCallback parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		try{				
		parent.owner.okDialog.dismiss();
		parent.owner.spareDialog.dismiss();
		parent.owner.weddingDialog.dismiss();
		
		}catch(Exception e){e.printStackTrace();}
	}

}
