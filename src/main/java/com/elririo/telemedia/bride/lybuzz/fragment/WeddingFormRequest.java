package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded request that declines or answers a wedding request; every field is read from the
 * owner's request when the body is built.
 */
class WeddingFormRequest extends com.a.a.a.q {
	final DeclineWeddingRequestClickListener owner;
	WeddingFormRequest(DeclineWeddingRequestClickListener owner,int method, String url, com.a.a.y listener,
			com.a.a.x errorListener) {
		super(method, url, listener, errorListener);
		this.owner = owner;
	}

	@Override
	public Map i() {
		Map headers = new HashMap();
		// Declares the body as form-encoded so the map returned below is sent as key/value pairs.
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		return headers;
	}

	@Override
	protected Map n() {

		Map params = new HashMap();

		// The same default id is sent as both "number" and "spouseID".
		params.put("number",
				BridelyBuzzApplication.defaultId);
		params.put("requestID", owner.request.requestId);
		params.put("ownerID", owner.request.getOwnerId());
		// Concatenating with an empty string turns the type into text, since the form map carries
		// strings.
		params.put("type", owner.request.type + "");
		params.put("role", owner.request.role);
		params.put("weddingID", owner.request.weddingId);

		params.put("spouseID", BridelyBuzzApplication.defaultId);
		return params;
	}

	@Override
	public com.a.a.t s() {
		return com.a.a.t.HIGH;
	}
}
