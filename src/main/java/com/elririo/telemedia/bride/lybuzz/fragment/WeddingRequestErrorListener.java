/*
 * Error handler for the wedding request. It only prints the Volley error, shows no dialog, and
 * leaves the owner unchanged.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class WeddingRequestErrorListener implements ErrorListener{

	final WeddingListFragment owner;
	
	WeddingRequestErrorListener(WeddingListFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onErrorResponse(VolleyError arg0) {
		arg0.printStackTrace();
	}

}
