/*
 * When the join button in the partner confirmation dialog is clicked, queues a POST wedding
 * request on the application's shared queue under the tag "httpRequest". Success shows the
 * request-sent notice; errors are only printed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class RegisterWeddingListener implements View.OnClickListener{

	final PartnerLookupCallback parent;

	RegisterWeddingListener(PartnerLookupCallback parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		WeddingRequest w = new WeddingRequest(this, Request.Method.POST, "http://api.weddings.example/wedding_request.php", new PartnerRequestSentCallback(parent.owner),
		    	new WeddingRequestErrorListener(parent.owner));
		  BridelyBuzzApplication.getInstance().addToRequestQueue(w, "httpRequest");		
	}

}
