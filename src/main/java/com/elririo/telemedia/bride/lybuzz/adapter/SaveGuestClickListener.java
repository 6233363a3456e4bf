/*
 * Handles Save in the plus-one dialog. It closes that dialog, shows a wait dialog and queues an
 * AddGuestFormRequest, which reads this listener's text fields and guest when it builds the body.
 * The response goes through GuestListResponseListener, which dismisses the wait dialog and reloads
 * the list.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Guest;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class SaveGuestClickListener implements View.OnClickListener{
	final GuestListAdapter adapter;
	
	final EditText adultsTxt;
	final EditText childrenTxt;
	final EditText firstNameTxt;
	final EditText lastNameTxt;
	final EditText phoneTxt;
	/**
	 * The guest the dialog was opened for. Only its userId goes into the request; every other
	 * value comes from the fields.
	 */
	final Guest guest;
	
	SaveGuestClickListener(GuestListAdapter adapter, EditText adultsTxt, EditText childrenTxt, EditText firstNameTxt, EditText lastNameTxt,
			EditText phoneTxt, Guest guest){
		this.adapter = adapter;
		this.adultsTxt = adultsTxt;
		this.childrenTxt = childrenTxt;
		this.firstNameTxt = firstNameTxt;
		this.lastNameTxt = lastNameTxt;
		this.phoneTxt = phoneTxt;
		this.guest = guest;
	}
	
	@Override
	public void onClick(View v) {
		// The text fields stay readable after the dialog is dismissed, because this listener holds
		// them directly. The new wait dialog then replaces progressDialog, so the response
		// listener can dismiss it.
		adapter.guestDialog.dismiss();
		adapter.progressDialog = DialogUtils.showWaitDialog(adapter.activity);
		
		AddGuestFormRequest respRequest = new AddGuestFormRequest(this, Request.Method.POST, "https://guests.example/addGuest.php", new GuestListResponseListener(adapter), new ErrorResponseListener2(adapter));
		
		BridelyBuzzApplication.getInstance().addToRequestQueue(respRequest, "httpRequest");				
	}	
}
