/*
 * Reacts to a failed Volley request by printing the error, dismissing the adapter's progress
 * dialog if it exists, and showing a long toast on the adapter's activity asking the user to
 * retry.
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
		// The dialog field can be null, so it is checked before dismissing.
		if (this.adapter.progressDialog != null) {
			this.adapter.progressDialog.dismiss();
		}
		android.widget.Toast.makeText(adapter.activity, "Could not save. Please check your connection and try again.", android.widget.Toast.LENGTH_LONG).show();
	}
}
