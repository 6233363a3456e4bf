/*
 * Volley success callback for requests made from ChecklistAdapter; it casts the reply to String
 * and then drops it.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

class SuccessListener implements com.android.volley.Response.Listener {

	final ChecklistAdapter parent;

	SuccessListener(final ChecklistAdapter parent) {
		this.parent = parent;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String)response);
	}

	public void handleResponse(String response) {
		// The response is not used.
	}

}
