/*
 * Volley error listener that prints each failed request's error stack trace and does nothing else.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class StackTraceErrorListener implements com.android.volley.Response.ErrorListener {
	final OwnerFragment owner;

	StackTraceErrorListener(OwnerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		error.printStackTrace();
			
	}
}
