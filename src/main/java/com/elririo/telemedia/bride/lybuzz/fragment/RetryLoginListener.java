/*
 * Closes the current OK dialog and reopens the partner-number dialog so another number can be
 * entered; a failure in either step is only logged.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class RetryLoginListener implements View.OnClickListener{
	final WeddingListFragment2 fragment;
	RetryLoginListener(WeddingListFragment2 f){
		fragment=f;
	}
	@Override
	public void onClick(View v) {
		try{
			fragment.okDialog.dismiss();
			fragment.showPhoneDialog();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
	}

}
