/*
 * Volley error listener that reports a failed request only by printing its stack trace; the
 * fragment is left unchanged.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class ErrorPrintListener implements com.android.volley.Response.ErrorListener {
	final WhatsHotFragment owner;
	ErrorPrintListener(WhatsHotFragment owner){
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		error.printStackTrace();
		
	}
}
