/*
 * Caches the server's reply to a budget update under the getBudget address for the fragment's
 * wedding.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import org.json.JSONArray;

class BudgetResponseListener implements com.android.volley.Response.Listener {
	final BudgetFragment fragment;

	BudgetResponseListener(BudgetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}

	public void handleResponse(String response) {
		try {
			JSONArray list = new JSONArray(response);
			// Only a non-empty JSON array is cached. An empty array is ignored, and text that is
			// not a JSON array throws and is only printed.
			if (list.length() > 0) {
				String urlpath = "http://wg.wedding-service.example/getBudget.php?weddingID=" + fragment.weddingId;
				BridelyBuzzApplication.dataStore.cacheResponse(urlpath, response);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
}
