/*
 * Lets the user go on without a partner number: the number is set empty, the skip button hides,
 * the dialog closes and the wedding request is sent, with the wait dialog shown after it is
 * queued.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;

import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class SkipPhoneClickListener implements View.OnClickListener{

	final WeddingListFragment2 fragment;
	final Button button;
	SkipPhoneClickListener(WeddingListFragment2 f,Button b){
		fragment=f;
		button=b;
	}
	@Override
	public void onClick(View v) {
		fragment.phoneNumber="";
		button.setVisibility(View.GONE);
		fragment.weddingDialog.dismiss();
		fragment.sendWeddingRequest();

		fragment.progressDialog=DialogUtils.showWaitDialog(fragment.getActivity());
	}

}
