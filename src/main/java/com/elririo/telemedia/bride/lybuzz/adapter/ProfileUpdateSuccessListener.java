/*
 * Closes the wait dialog when a profile update succeeds. The response text is passed along but not
 * inspected.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.Response;

class ProfileUpdateSuccessListener implements Response.Listener {

	final ProfileExpandableAdapter adapter;

	ProfileUpdateSuccessListener(ProfileExpandableAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResponse(Object response) {
		// The cast assumes Volley delivers the StringRequest's String body.
		dismissProgress((String) response);
	}

	public void dismissProgress(String responseString) {
		// The null check covers a success arriving when no wait dialog was stored.
		if (this.adapter.progressDialog != null) {
			this.adapter.progressDialog.dismiss();
		}
	}
}
