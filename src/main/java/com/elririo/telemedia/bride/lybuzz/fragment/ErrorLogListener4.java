/*
 * Volley error listener that prints the failed request's stack trace and takes no other action.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class ErrorLogListener4 implements com.android.volley.Response.ErrorListener {
	final WhatsHotFragment owner;
	ErrorLogListener4(WhatsHotFragment owner){
		this.owner = owner;
	}
	@Override
	public void onErrorResponse(final com.android.volley.VolleyError error) {
		
		error.printStackTrace();
	}
}
