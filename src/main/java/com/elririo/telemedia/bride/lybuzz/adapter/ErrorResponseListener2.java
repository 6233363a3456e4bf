/*
 * Receives Volley failures for the guest add and delete requests and only prints the stack trace.
 * It changes no dialog or list state.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class ErrorResponseListener2 implements ErrorListener {
	final GuestListAdapter adapter;
	
	ErrorResponseListener2(GuestListAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		 error.printStackTrace();
	}
}
