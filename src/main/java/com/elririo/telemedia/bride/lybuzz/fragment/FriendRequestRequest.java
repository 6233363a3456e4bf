/*
 * Volley string request that sends a friend request as form fields. It takes the number and target
 * id from the contact reached through its owner, and the sender id from the app's default id.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class FriendRequestRequest extends com.android.volley.toolbox.StringRequest {
	final FriendRequestHolder owner;
	FriendRequestRequest(FriendRequestHolder owner, int method,
			String url, com.android.volley.Response.Listener listener,
			com.android.volley.Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.owner = owner;
	}
	
	@Override
	public Map getHeaders() {
		HashMap headers = new HashMap();
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		return headers;
	}
	@Override
	protected Map getParams() {
		// Volley encodes this map into the body of POST or PUT requests; requestID and accepted
		// are always sent as "0".
		HashMap params = new HashMap();
		params.put("number", owner.parent.contact.number);
		params.put("fromID", BridelyBuzzApplication.defaultId);
		params.put("toID", owner.parent.contact.userId);
		params.put("requestID", "0");
		params.put("accepted", "0");
		return params;
	}

	@Override
	public com.android.volley.Request.Priority getPriority() {
		return com.android.volley.Request.Priority.NORMAL;
	} 

}
