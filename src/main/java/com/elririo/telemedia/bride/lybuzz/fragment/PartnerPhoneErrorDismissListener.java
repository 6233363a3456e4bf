/*
 * Closes the okDialog that PartnerPhoneSubmitListener opens for a short number, reaching the
 * planner fragment through that listener. Any exception is printed and swallowed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PartnerPhoneErrorDismissListener implements View.OnClickListener {
	final PartnerPhoneSubmitListener owner;
	PartnerPhoneErrorDismissListener(PartnerPhoneSubmitListener o){
		this.owner=o;
	}
	@Override
	public void onClick(View v) {
		try {
			owner.outer.okDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
