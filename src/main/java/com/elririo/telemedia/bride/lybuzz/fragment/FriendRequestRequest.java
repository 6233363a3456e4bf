package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded POST sending a friend request from defaultId to the parent contact. requestID and
 * accepted are always "0".
 */
class FriendRequestRequest extends com.a.a.a.q {
	final FriendRequestHolder owner;
	FriendRequestRequest(FriendRequestHolder owner, int method,
			String url, com.a.a.y listener,
			com.a.a.x errorListener) {
		super(method, url, listener, errorListener);
		this.owner = owner;
	}
	
	@Override
	public Map i() {
		HashMap headers = new HashMap();
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		return headers;
	}
	@Override
	protected Map n() {
		HashMap params = new HashMap();
		// owner.parent.contact must be set before the queue builds the body.
		params.put("number", owner.parent.contact.number);
		params.put("fromID", BridelyBuzzApplication.defaultId);
		params.put("toID", owner.parent.contact.userId);
		params.put("requestID", "0");
		params.put("accepted", "0");
		return params;
	}

	@Override
	public com.a.a.t s() {
		return com.a.a.t.NORMAL;
	} 

}
