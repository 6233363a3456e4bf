/*
 * Reacts to a successful vendor selection. It logs the reply, plays the application's sound,
 * parses the vendor from the JSON reply and hands it to the PaymentActivity, then refreshes its
 * budget view.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.Response;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Quotation;

import org.json.JSONObject;

class SelectVendorSuccessListener implements Response.Listener {

	final QuotationAdapter adapter;

	SelectVendorSuccessListener(QuotationAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResponse(Object response) {
		handleVendorResponse((String) response);
	}

	public void handleVendorResponse(String response) {
		// The raw reply is printed to standard output.
		System.out.println("results:" + response);
		try {
			// soundPlayed is cleared first so playSound runs for this selection. The sound plays
			// before parsing, so it still plays if the reply fails to parse.
			BridelyBuzzApplication.getInstance().soundPlayed = false;
			BridelyBuzzApplication.getInstance().playSound();
			// A reply that is not JSON, or lacks a "vendor" object, throws. The exception is
			// caught below, and the activity is then left unchanged.
			JSONObject jsonObject = new JSONObject(response);
			Quotation vendor = new Quotation(jsonObject.getJSONObject("vendor"));
			this.adapter.activity.setVendor(vendor);
			this.adapter.activity.refreshBudgetView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
