/*
 * Builds the invite as a form-encoded POST. Its field values are read from the people-list
 * fragment through the chain InviteClickListener, then LookupResponseHandler, then the fragment.
 * Volley asks for them when it builds the body, not when this object is constructed, so they
 * reflect the fragment's state at send time.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class InviteRequest2 extends StringRequest {
	final InviteClickListener owner;
	InviteRequest2(InviteClickListener owner,
			int method,
			String url, Listener listener,
			ErrorListener errorListener) {
		super(method,url, listener,
				errorListener);
		this.owner=owner;
		
	}

	@Override
	public Map getHeaders() {
		// Declares the form encoding in the headers so that it matches the key/value body that
		// getParams produces.
		Map params = new HashMap();
		params.put("Content-Type",
				"application/x-www-form-urlencoded");

		return params;
	}

	@Override
	protected Map getParams() {
		Map params = new HashMap();
		params.put("number", owner.owner.fragment.phoneNumber);
		params.put("role", owner.owner.fragment.roleId);
		params.put("fromID", BridelyBuzzApplication.defaultId);
		params.put("toID",owner.owner.fragment.selectedId);
		// requestID and accepted are the fixed strings "1" and "0" in every invite. Only the
		// numbers, role and IDs vary.
		params.put("requestID", "1");
		params.put("accepted", "0");
		params.put("weddingID", owner.owner.fragment.weddingId);

		return params;
	}
	 @Override
     public Priority getPriority() {
         return Priority.NORMAL;
     }
}
