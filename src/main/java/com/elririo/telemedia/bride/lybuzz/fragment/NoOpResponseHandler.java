/*
 * Volley success listener that casts the reply to String and discards it, so the request's result
 * changes nothing in the fragment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class NoOpResponseHandler implements com.android.volley.Response.Listener {
	final WhatsHotFragment owner;
	NoOpResponseHandler(WhatsHotFragment owner){
		this.owner = owner;
	}

	@Override
	public void onResponse(Object response) {
		handleIgnored((String)response);
	}
	public void handleIgnored(String json){
		return;
	}
}
