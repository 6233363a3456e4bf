/*
 * Receives a failed select-vendor request and prints the error's stack trace.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SelectVendorErrorListener implements Response.ErrorListener {

	final QuotationAdapter adapter;

	SelectVendorErrorListener(QuotationAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// No UI change is made on failure.
		error.printStackTrace();
	}
}
