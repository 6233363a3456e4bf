/*
 * Volley error callback for the wedding request that only prints the error's stack trace, leaving
 * every dialog and list untouched.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class WeddingErrorListener implements ErrorListener {
	final WeddingListFragment2 fragment;

	WeddingErrorListener(WeddingListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError err) {
		err.printStackTrace();
	}

}
