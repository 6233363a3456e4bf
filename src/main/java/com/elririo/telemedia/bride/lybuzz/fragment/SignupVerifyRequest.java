/*
 * Builds the form POST body for verifying a signup number: the pending number from the fragment
 * behind SignupWithSaltSuccessListener, and the device's ANDROID_ID under the key ritwa. Both
 * values are read when Volley builds the body, and the request is sent at HIGH priority.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

class SignupVerifyRequest extends com.android.volley.toolbox.StringRequest {
	final SignupWithSaltSuccessListener listener;

	SignupVerifyRequest(SignupWithSaltSuccessListener l, int method,
			String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener ep) {
		super(method, url, listener, ep);
		// The field keeps the SignupWithSaltSuccessListener, while the Volley response listener
		// with the same parameter name goes to super.
		this.listener = l;
	}

	@Override
	public Map<String, String> getHeaders() {
		Map headers = new HashMap();
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		return headers;
	}

	@Override
	protected Map<String, String> getParams() {
		Map params = new HashMap();

		// Read at send time, so pendingNumber must already be set on the fragment by then.
		params.put("number", listener.fragment.pendingNumber);
		params.put(
				"ritwa",
				""
						+ Settings.Secure.getString(listener.fragment.getActivity()
								.getContentResolver(), Settings.Secure.ANDROID_ID));
		return params;
	}

	@Override
	public com.android.volley.Request.Priority getPriority() {
		return com.android.volley.Request.Priority.HIGH;
	}
}
