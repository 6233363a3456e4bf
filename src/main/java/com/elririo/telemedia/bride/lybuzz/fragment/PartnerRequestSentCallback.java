/*
 * Volley success handler for the wedding request sent from the partner confirmation dialog. It
 * ignores the reply text and replaces the owner's okDialog with a fixed notice. The notice's OK
 * button, via PartnerRequestOkListener, closes it and the dialogs beneath it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

class PartnerRequestSentCallback implements Listener{

	final WeddingListFragment owner;
	
	PartnerRequestSentCallback(WeddingListFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onResponse(Object arg0) {
		showPartnerRequestSentDialog((String)arg0);
	}

	
	public void showPartnerRequestSentDialog(String msg) {
		// A new dialog is built on each reply. The no-title feature is requested before
		// setContentView, because Android requires window features to be set before content is
		// added.
		owner.okDialog = new Dialog(owner.getActivity());
		owner.okDialog.getWindow().setBackgroundDrawable(new ColorDrawable
			   (Color.TRANSPARENT));
		owner.okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		owner.okDialog.setContentView(R.layout.ok_dialog2);
		TextView msgTxt = (TextView)owner.okDialog.findViewById(R.id.ok_msg_txt);
		msgTxt.setText("A wedding request has been sent to your partner. You will be notified when they respond.");
		msgTxt.setTypeface(BridelyBuzzApplication.fontSerif);
		TextView title = (TextView)owner.okDialog.findViewById(R.id.ok_title);
		title.setText("Wedding Request Sent to Your Partner");		
		title.setTypeface(BridelyBuzzApplication.fontScript);
		Button okButton = (Button)owner.okDialog.findViewById(R.id.ok_btn);	
		okButton.setOnClickListener(new PartnerRequestOkListener(this));
		owner.okDialog.show();
	}

}
