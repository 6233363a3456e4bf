package com.elririo.telemedia.bride.lybuzz.fragment;

import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

class SignupWithSaltRequest extends com.a.a.a.q {
	final SignupWithSaltSuccessListener listener;

	SignupWithSaltRequest(SignupWithSaltSuccessListener l, int method,
			String url, com.a.a.y listener, com.a.a.x ep) {
		super(method, url, listener, ep);
		this.listener = l;
	}

	@Override
	public Map<String, String> i() {
		Map headers = new HashMap();
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		return headers;
	}

	@Override
	protected Map<String, String> n() {
		Map params = new HashMap();

		params.put("number", listener.fragment.pendingNumber);
		params.put(
				"ritwa",
				""
						+ Settings.Secure.getString(listener.fragment.getActivity()
								.getContentResolver(), Settings.Secure.ANDROID_ID));
		return params;
	}

	@Override
	public com.a.a.t s() {
		return com.a.a.t.HIGH;
	}
}
