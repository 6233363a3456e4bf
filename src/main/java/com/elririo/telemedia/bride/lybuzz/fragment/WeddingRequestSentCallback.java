/*
 * Volley success handler that ignores the reply body and shows a fixed invitation-sent notice as
 * the owner's okDialog. Its OK button, via RequestSentOkListener, dismisses that notice, the spare
 * dialog and the wedding dialog.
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

class WeddingRequestSentCallback implements Listener{

	final WeddingListFragment owner;

	WeddingRequestSentCallback(WeddingListFragment owner){
		this.owner = owner;
	}
	
	@Override	
	public void onResponse(Object arg0) {
		showRequestSentDialog((String)arg0);
	}

	
	public void showRequestSentDialog(String msg) {
		// Assigning okDialog here replaces any earlier notice reference, so RequestSentOkListener
		// closes this one.
		owner.okDialog = new Dialog(owner.getActivity());
		owner.okDialog.getWindow().setBackgroundDrawable(new ColorDrawable
			   (Color.TRANSPARENT));
		owner.okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		owner.okDialog.setContentView(R.layout.ok_dialog2);
		
		TextView msgTxt = (TextView)owner.okDialog.findViewById(R.id.ok_msg_txt);
		// The message and title are fixed text; the msg argument is not displayed.
		msgTxt.setText("An invitation has been sent. You will be notified when they respond.");
		msgTxt.setTypeface(BridelyBuzzApplication.fontSerif);
		TextView title = (TextView)owner.okDialog.findViewById(R.id.ok_title);
		title.setText("Wedding Request Sent");	
		title.setTypeface(BridelyBuzzApplication.fontScript);
		Button okButton = (Button)owner.okDialog.findViewById(R.id.ok_btn);	
		okButton.setOnClickListener(new RequestSentOkListener(this));	
		owner.okDialog.show();		
	}	
	
	
}
