/*
 * Receives a failed profile-update request and prints the error's stack trace.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileUpdateErrorListener implements Response.ErrorListener {

	final ProfileExpandableAdapter adapter;

	ProfileUpdateErrorListener(ProfileExpandableAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}
