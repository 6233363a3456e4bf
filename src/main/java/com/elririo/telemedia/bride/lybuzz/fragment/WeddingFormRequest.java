/*
 * Volley string request, sent at HIGH priority, that sends as form-encoded fields the request
 * message held by its DeclineWeddingRequestClickListener together with the app's defaultId.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class WeddingFormRequest extends com.android.volley.toolbox.StringRequest {
	final DeclineWeddingRequestClickListener owner;
	WeddingFormRequest(DeclineWeddingRequestClickListener owner,int method, String url, com.android.volley.Response.Listener listener,
			com.android.volley.Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.owner = owner;
	}

	@Override
	public Map getHeaders() {
		Map headers = new HashMap();
		// Volley builds a request body from getParams only for methods that send one, such as
		// POST.
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		return headers;
	}

	@Override
	protected Map getParams() {

		Map params = new HashMap();

		// defaultId is sent twice, as "number" and as "spouseID".
		params.put("number",
				BridelyBuzzApplication.defaultId);
		params.put("requestID", owner.message.id);
		params.put("ownerID", owner.message.getUserId());
		params.put("type", owner.message.type + "");
		params.put("role", owner.message.data);
		params.put("weddingID", owner.message.weddingId);

		params.put("spouseID", BridelyBuzzApplication.defaultId);
		return params;
	}

	@Override
	public com.android.volley.Request.Priority getPriority() {
		return com.android.volley.Request.Priority.HIGH;
	}
}
