/*
 * Runs when YES is pressed in the delete confirmation. If a network is available, it queues a
 * DeleteGuestRequest that holds this listener, so the request can read the guest and wedding ids.
 * The response goes to GuestListResponseListener, which dismisses the wait dialog and reloads the
 * guests.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.DialogInterface;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Guest;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

class DeleteConfirmListener implements DialogInterface.OnClickListener{
	final GuestListAdapter adapter;
	final Guest g;
	
	DeleteConfirmListener(GuestListAdapter adapter, Guest g){
		this.adapter = adapter;
		this.g = g;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Without a connection nothing is queued, and the confirmation dialog simply closes.
		if(NetworkUtils.isNetworkAvailable(adapter.activity)){
		    
		    DeleteGuestRequest respRequest = new DeleteGuestRequest(this, Request.Method.POST, "https://guests.example/deleteGuest.php", new GuestListResponseListener(adapter), new ErrorResponseListener2(adapter));
			
			BridelyBuzzApplication.getInstance().addToRequestQueue(respRequest, "httpRequest");			
		}		
	}
}
