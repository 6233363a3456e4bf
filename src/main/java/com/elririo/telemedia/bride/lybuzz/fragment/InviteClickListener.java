package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

/**
 * Sends the invite request for the person found by the lookup. The request is queued, so the reply
 * arrives later on the listeners.
 */
class InviteClickListener implements View.OnClickListener {
	final LookupResponseHandler owner;
	InviteClickListener(LookupResponseHandler owner){
		this.owner=owner;
	}
	

	@Override
	public void onClick(View v) {
		// As a POST, the form fields from InviteRequest2.n() go in the body.
		InviteRequest2 myReq = new InviteRequest2(
				this,
				Request.Method.POST,
				"http://server.example/wedding_invite.php",
				new WeddingRequestResponseListener(owner.fragment),
				new InviteErrorListener2(owner.fragment));
		// Add the request to the request queue
		BridelyBuzzApplication.getInstance().addToRequestQueue(myReq,
				"httpRequest");
	}

}
